package app.recovery

import app.chain.OutcomeSummary
import app.chain.SpendResult

/**
 * digiDollar is nullable.
 */
data class RecoveryOutcome(
    val assetMoves: List<AssetMoveResult>,
    val swept: OutcomeSummary,
    val digiDollar: SpendResult?,
)
