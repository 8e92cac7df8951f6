package app.recovery

import app.chain.SelectionResult

internal data class FindingsOutcome(
    val findings: ArrayList<Any>,
    val totalSat: Long,
    val backendUnreachable: Boolean = false,
    val partialFailurePaths: List<String>,
    val isForeign: Boolean,
    val assetOutpointCount: Int,
    val digiDollar: SelectionResult?,
) : Outcome() {
    override fun toString() =
        "Findings(findings=$findings, totalSat=$totalSat, backendUnreachable=$backendUnreachable, " +
            "partialFailurePaths=$partialFailurePaths, isForeign=$isForeign, " +
            "assetOutpointCount=$assetOutpointCount, digiDollar=$digiDollar)"
}
