package app.wallet.asset

import app.asset.TransferSpec
import app.encoding.encodeTransfers
import app.selnobex.asset.AssetSource
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.db.entity.UtxoEntity

/**
 * Plans a fungible asset send: confirmed asset coins from one source script, then the wallet's coins
 * for the fee ([SendPlanner]). Outputs: the recipient's marker, the transfer payload, DGB change, and
 * the asset change marker last (a transfer's remainder goes to the last output).
 */
class AssetPlanner(
    /** Serves a parent transaction the core does not hold. */
    private val indexer: AssetSource,
    /** Whether the core sees an asset payload on a parent transaction; null when it has none. */
    private val parentHasDataOutput: (String) -> Boolean?,
) {
    /** Unconfirmed asset coins the last plan left out. */
    val setAside = ArrayList<UtxoEntity>()

    suspend fun plan(assetId: String, assetUtxos: List<UtxoEntity>, dgbUtxos: List<UtxoEntity>, quantity: Long, feeRatePerKb: Long): SelectionResult {
        setAside.clear()
        // A row is stored before its block (height 0): the core's history tells which of its transactions are confirmed.
        val inBlocks = NativeBridge.getTransactionDetails().lines().map { it.split("|") }
            .filter { it.size > 3 && (it[3].toLongOrNull() ?: Long.MAX_VALUE) < Int.MAX_VALUE }.map { it[0] }.toSet()
        val (confirmed, unconfirmed) = assetUtxos.partition { it.blockHeight > 0L || it.txid in inBlocks }
        setAside.addAll(unconfirmed)
        if (confirmed.sumOf { it.assetQuantity } < quantity) {
            return if (assetUtxos.sumOf { it.assetQuantity } >= quantity) NoConfirmedCover
            else NotPlanned("Insufficient $assetId: need $quantity, have ${assetUtxos.sumOf { it.assetQuantity }}")
        }
        // Change goes back to one script, so the inputs must come from one; the smallest group that covers it.
        val bySource = confirmed.groupBy { it.scriptPubKey.joinToString("") { b -> "%02x".format(b) } }.values
        val source = bySource.filter { g -> g.sumOf { it.assetQuantity } >= quantity }.minByOrNull { g -> g.sumOf { it.assetQuantity } }
            ?: return SpansAddresses(bySource.maxOf { g -> g.sumOf { it.assetQuantity } })
        if (source.any { !parentConfirmed(it.txid) }) return IndexerUnconfirmed
        val payload = encodeTransfers(2, listOf(TransferSpec(false, false, false, 0, quantity)))
        // Size estimate: inputs of 148 bytes, four outputs of 34 and the payload.
        val fee = feeRatePerKb * (10L + 148L * (source.size + 1) + 34L * 4 + payload.size) / 1000L
        return when (val sel = SendPlanner.planSend(source, ArrayList(dgbUtxos), quantity, fee, 2 * DUST)) {
            is AssetSendPlan -> {
                val outputs = arrayListOf(PlannedOutput(PlannedOutputRole.RECIPIENT_MARKER, DUST), PlannedOutput(PlannedOutputRole.ASSET_DATA, 0L))
                if (sel.dgbChangeSats >= DUST) outputs.add(PlannedOutput(PlannedOutputRole.DGB_CHANGE, sel.dgbChangeSats))
                outputs.add(PlannedOutput(PlannedOutputRole.ASSET_CHANGE_MARKER, DUST))
                Planned(AssetTransferPlan(sel.assetInputs, sel.dgbInputs, outputs, payload, fee, source.first().scriptPubKey))
            }
            is InsufficientAsset -> NotPlanned("Insufficient asset: need ${sel.required}, have ${sel.available}")
            is InsufficientDgb -> NotPlanned("Insufficient DGB for the fee: need ${sel.required}, have ${sel.available}")
            else -> NotPlanned(sel.toString())
        }
    }

    /** The core's answer, else the indexer's copy of the parent carries a payload. */
    private suspend fun parentConfirmed(txid: String): Boolean =
        parentHasDataOutput(txid) ?: (indexer.rawTransaction(txid)?.let { NativeBridge.isAssetTransaction(it) } == true)

    companion object {
        /** Sats on a marker output. */
        const val DUST = 546L
    }
}
