package app.recovery

import app.chain.OutcomeSummary
import app.chain.SpendResult

/**
 * digiDollar is nullable, and the elements of assetMoves are untyped.
 */
data class RecoveryOutcome(
    val assetMoves: List<*>,
    val swept: OutcomeSummary,
    val digiDollar: SpendResult?,
)
