package app.chain

/**
 * Scan still in progress.
 *
 * @property stage human-readable stage description
 * @property progress fractional completion
 */
data class ScanningProgress(
    val stage: String,
    val progress: Float,
) : ScanResult() {
    /**
     * Prints under the short name Scanning with the raw fractional progress.
     */
    override fun toString(): String = "Scanning(stage=$stage, progress=$progress)"
}
