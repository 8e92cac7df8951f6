package app.chain

/** A cached classification: the key it was made under and the result it produced. */
internal data class ClassifyCache(
    val key: Map<Profile, List<DerivedAddress>>,
    val done: DoneResult,
)
