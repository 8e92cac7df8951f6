package app.wallet2

/** Outcome of a seed check: whether the seed changed and whether, and what, to write as V2. */
internal data class Verdict(
  val seedChanged: Boolean,
  val writeV2: Boolean,
  val v2ToWrite: String
)
