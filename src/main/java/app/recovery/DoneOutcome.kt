/*
 * A successful outcome holding the results, asset moves and an optional digiDollar spend, printed
 * as Done(...).
 */
package app.recovery

import app.chain.SpendResult

data class DoneOutcome(
    val outcomes: Any,
    val assetMoves: List<AssetMoveResult>,
    val digiDollar: SpendResult?,
) : Outcome() {
    override fun toString() = "Done(outcomes=$outcomes, assetMoves=$assetMoves, digiDollar=$digiDollar)"
}
