package app.asset

/** One transfer instruction to encode: the flags, the output it pays and the amount. */
class TransferSpec(val skip: Boolean, val range: Boolean, val percent: Boolean, val outputIndex: Int, val amount: Long)
