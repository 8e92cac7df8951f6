package app.chain

/**
 * Scan result when a stage failed.
 *
 * @property reason failure reason
 */
data class FailedResult(
    val reason: String,
) : ScanResult() {
    /**
     * Prints under the short name Failed, like the other result types.
     */
    override fun toString(): String = "Failed(reason=$reason)"
}
