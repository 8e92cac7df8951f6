package assets

/** One asset transfer instruction: skip flag, range and percent flags, output index, amount. */
data class TransferInstruction(
    val skip: Boolean,
    val range: Boolean,
    val percent: Boolean,
    val output: Int,
    val amount: Long
)
