package app.camera

/** Fee of a legacy transaction from its size estimate. */
object FeeEstimator {
    /**
     * [assetInputs] + [otherInputs] P2PKH inputs (148 bytes each), [outputs] P2PKH outputs (34 each), one
     * OP_RETURN output carrying [payloadSize] bytes (11 + payload) and 10 bytes of overhead, at [feeRate] sat/byte.
     */
    @JvmStatic
    fun estimate(assetInputs: Int, otherInputs: Int, outputs: Int, payloadSize: Int, feeRate: Long): Long =
        (10L + 148L * (assetInputs + otherInputs) + 34L * outputs + 11L + payloadSize) * feeRate
}
