package app.asset

// One output parsed from a transaction: its index and script.
internal data class ParsedOut(val vout: Int, val script: ByteArray)
