/*
 * Records one sweep's result: the transaction, swept amount, failure reason, broadcast state and
 * the coins left out, by category.
 */
package app.chain

import app.node.UtxoEntry

/**
 * The leftover-coin lists default to empty, and txid and fee default to null.
 */
internal data class SweepOutcome(
  val profile: Profile,
  val txHex: String?,
  val txid: String? = null,
  @JvmField val sweptSat: Long,
  val inputCount: Int,
  val failureReason: String?,
  @JvmField val broadcastState: BroadcastState,
  val skippedNoScript: List<UtxoEntry> = emptyList(),
  val heldBackAssets: List<UtxoEntry> = emptyList(),
  val heldBackUnknown: List<UtxoEntry> = emptyList(),
  val heldBackFeeReserve: List<UtxoEntry> = emptyList(),
  val feeSat: Long? = null
)
