package app.asset

// One parsed transaction output: index, value in satoshis and script.
internal class OutputEntry(val index: Int, val amount: Long, val script: ByteArray)
