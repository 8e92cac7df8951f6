package app.support

import app.asset.HeldState
import app.asset.HopResolver
import app.node.AddressTx
import app.node.HistoryImportOutcome
import app.node.Outpoint
import app.node.ScanProgress
import app.node.UnlistedSpendable
import io.calmetia.core.bridge.NativeBridge

// The reconcile pass's helpers, which ChainReconciler calls under these names and which exist nowhere else; written
// from its calls and the tree's progress lambda for them (ChatComposables' last kind: "Recovering tx n/total…").

internal object Bip39Seed {
    /** The wallet's addresses from dumpAllAddresses' lines (one a line) as one group for the node's POSTs; none, no group. */
    fun parseAddresses(lines: List<String>): List<List<String>> =
        lines.map { it.trim() }.filter { it.isNotEmpty() }.let { if (it.isEmpty()) emptyList() else listOf(it) }

    /** Each outpoint with the core's class of it (1 the wallet's coin, 0 spent, -1 unknown), the unlisted coins, the balance. */
    suspend fun buildOutpointReport(
        outpoints: List<Outpoint>,
        classes: IntArray?,
        fetchRaw: suspend (String) -> ByteArray?,
        unlisted: UnlistedSpendable?,
        balance: Long,
    ): Any? = Triple(outpoints.mapIndexed { i, o -> o to classes?.getOrNull(i) }, unlisted, balance)
}

/**
 * Fetches each transaction [txs] names and hands it to the native wallet at its height; an asset transaction's outputs
 * go through the walk [adoptSelections] gives. Counts those imported and those no source gave (unrecovered). Progress
 * fills the second half of the bar.
 */
internal suspend fun recoverAndImport(
    txs: List<AddressTx>,
    fetchRaw: suspend (String) -> ByteArray?,
    progress: (ScanProgress) -> Unit,
    decodeTx: (String) -> ByteArray,
    adoptSelections: () -> Any?,
    backfillTimes: suspend () -> Unit,
): HistoryImportOutcome {
    var imported = 0
    var unrecovered = 0
    // The reconciler's asset provenance walk (SwitchTask kind 25, built on first use).
    val walk = adoptSelections() as? HopResolver
    txs.forEachIndexed { index, tx ->
        val step = index + 1
        progress(ScanProgress("Recovering tx $step/${txs.size}\u2026", step.toFloat() / txs.size * 0.5f + 0.5f))
        val raw = fetchRaw(tx.txid)
        if (raw == null) {
            unrecovered++
        } else if (NativeBridge.registerRawTransaction(raw, tx.height, 0L)) {
            imported++
            if (walk != null && NativeBridge.isAssetTransaction(raw)) holdAssetOutputs(walk, tx.txid, raw)
        }
    }
    backfillTimes()
    return HistoryImportOutcome(imported, unrecovered)
}

/**
 * An imported asset transaction's outputs that the walk does not prove free of asset value stay asset outpoints, so
 * the wallet never spends them as plain coins (OP_RETURN outputs carry none).
 */
private suspend fun holdAssetOutputs(walk: HopResolver, txid: String, raw: ByteArray) {
    NativeBridge.getRawTransactionOutputs(raw).forEachIndexed { vout, row ->
        if (row.split("|", limit = 3).getOrNull(2)?.startsWith("6a") == true) return@forEachIndexed
        if (walk.resolveLocked(txid, vout) is HeldState) NativeBridge.registerAssetOutpoint(txid, vout)
    }
}
