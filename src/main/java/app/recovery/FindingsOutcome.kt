package app.recovery

import app.chain.ProfileResult
import app.chain.SelectionResult

internal data class FindingsOutcome(
    val findings: ArrayList<ProfileResult>,
    val totalSat: Long,
    val backendUnreachable: Boolean = false,
    val partialFailurePaths: List<String>,
    val isForeign: Boolean,
    val assetOutpointCount: Int,
    val digiDollar: SelectionResult?,
) : Outcome() {
    /** The sweep's confirm (SweepConfirmAction) sweeps another phrase's findings with that phrase. */
    val readyToSweep: Boolean get() = isForeign

    /** The funded profiles a sweep spends. */
    val outputs: List<WalletProfile> get() = findings

    /** The findings' total in satoshis. */
    val balance: Long? get() = totalSat

    override fun toString() =
        "Findings(findings=$findings, totalSat=$totalSat, backendUnreachable=$backendUnreachable, " +
            "partialFailurePaths=$partialFailurePaths, isForeign=$isForeign, " +
            "assetOutpointCount=$assetOutpointCount, digiDollar=$digiDollar)"
}

/** A scan's funded profile, as the sweep's coroutines name it. */
internal typealias WalletProfile = ProfileResult

/** The sweep's state under the name the sweep's confirm sets. */
typealias Sweeping = RecoveryUiState.Sweeping

/** A satoshi amount above zero. */
internal fun Long.isPositive(): Boolean = this > 0
