package app.asset

/** An output line as the pre-spend pass reads it: [IndexedHash] with the script hex as its hash. */
typealias TxOutput = IndexedHash

val IndexedHash.script: String get() = hash
