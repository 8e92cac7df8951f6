package app.chain

import app.classify.UtxoClassifier
import app.node.UtxoEntry
import app.wallet2.OutgoingTxStore
import app.wallet2.TransactionCache
import io.calmetia.core.bridge.NativeBridge

/** Recovery's name for the per-profile sweep summary. */
typealias RecoverySummary = OutcomeSummary

/**
 * Sweeps the plain coins of each finding to the destination, one transaction per account, and
 * reports per profile what was swept and what was held back.
 */
internal class TxReconciler(
    outgoing: OutgoingTxStore,
    persister: TransactionCache,
    private val classifier: UtxoClassifier,
) {
    private val recorder = TxRecorder(outgoing, persister)

    /**
     * Coins in [spent] ("txid:vout") were used by an earlier step and are left out. Coins carrying an
     * asset and coins without a verdict are held back; coins without a script or at an address no
     * account derives are skipped. [includeDigiDollar] needs no step here: the DigiDollar move ran before.
     */
    suspend fun reconcile(
        seed: ByteArray,
        findings: List<ProfileResult>,
        destination: String,
        feeSat: Long,
        spent: Set<String>,
        verdicts: Map<String, Boolean>,
        includeDigiDollar: Boolean,
    ): OutcomeSummary {
        val outcomes = ArrayList<SweepOutcome>()
        for (finding in findings) {
            val profile = finding.profile
            val paths = accountPaths(seed, profile)
            val byAddress = finding.derivedAddresses.associateBy { it.address }
            val coins = finding.utxos.filter { it.outpoint !in spent }
            // Coins the sweep pass has no verdict for get one now; those still unread stay unknown.
            val verdicts = verdicts + classifier.classify(coins.filter { verdicts[it.outpoint] == null })
            val heldBackAssets = coins.filter { verdicts[it.outpoint] == true }
            val heldBackUnknown = coins.filter { verdicts[it.outpoint] == null }
            val plain = coins.filter { verdicts[it.outpoint] == false }
            val skippedNoScript = plain.filter { it.scriptPubKeyHex == null || byAddress[it.address] == null || paths[it.address] == null }
            val spendable = plain - skippedNoScript.toSet()
            if (spendable.isEmpty()) {
                outcomes += SweepOutcome(profile, null, null, 0L, 0, null, BroadcastState.PENDING,
                    skippedNoScript, heldBackAssets, heldBackUnknown)
                continue
            }
            // One transaction per account: the native builder signs under one account path.
            val groups = spendable.groupBy { paths.getValue(it.address).toList() }
            groups.entries.forEachIndexed { i, (path, inputs) ->
                val first = i == 0
                outcomes += sweepGroup(seed, profile, path.toIntArray(), inputs, byAddress, destination, feeSat,
                    if (first) skippedNoScript else emptyList(),
                    if (first) heldBackAssets else emptyList(),
                    if (first) heldBackUnknown else emptyList())
            }
        }
        return OutcomeSummary(outcomes)
    }

    private fun sweepGroup(
        seed: ByteArray,
        profile: Profile,
        path: IntArray,
        inputs: List<UtxoEntry>,
        byAddress: Map<String, DerivedAddress>,
        destination: String,
        feeSat: Long,
        skippedNoScript: List<UtxoEntry>,
        heldBackAssets: List<UtxoEntry>,
        heldBackUnknown: List<UtxoEntry>,
    ): SweepOutcome {
        val total = inputs.sumOf { it.amountSatoshi }
        val signed = runCatching {
            NativeBridge.buildAndSignLegacySweep(
                seed, profile.hmacKey, path,
                inputs.map { it.txid }.toTypedArray(),
                inputs.map { it.vout }.toIntArray(),
                inputs.map { it.amountSatoshi }.toLongArray(),
                inputs.map { byAddress.getValue(it.address).chain }.toIntArray(),
                inputs.map { byAddress.getValue(it.address).index }.toIntArray(),
                inputs.map { it.scriptPubKeyHex!! }.toTypedArray(),
                destination, feeSat,
            )
        }.getOrNull()
        // feeSat is the rate per kB the core builds at; what the transaction pays is its inputs less its outputs.
        val paid = signed?.let { hex ->
            total - NativeBridge.getRawTransactionOutputs(app.node.ChainReconciler.hexToBytes(hex)).sumOf { it.split('|')[1].toLong() }
        }
        val txid = signed?.let { recorder.publish(it, paid!!) }
        val failure = when {
            signed == null -> "Could not build the sweep transaction (funds below the fee?)"
            txid == null -> "The network refused the sweep transaction"
            else -> null
        }
        return SweepOutcome(
            profile, signed, txid, if (txid != null) total else 0L, inputs.size, failure,
            if (txid != null) BroadcastState.BROADCAST else BroadcastState.FAILED,
            skippedNoScript, heldBackAssets, heldBackUnknown, feeSat = paid?.takeIf { txid != null },
        )
    }
}
