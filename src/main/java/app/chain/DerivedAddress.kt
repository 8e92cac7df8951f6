package app.chain

/**
 * A locally-derived address (`address`) with its derivation coordinate
 * (`chain`/`index`).
 */
data class DerivedAddress(val address: String, val chain: Int, val index: Int)
