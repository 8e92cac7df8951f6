package app.chain

import app.classify.UtxoClassifier
import app.icons.Outcome
import app.node.UtxoEntry
import app.recovery.AssetMoveResult
import app.wallet2.OutgoingTxStore
import app.wallet2.TransactionCache
import io.calmetia.core.bridge.NativeBridge

/** A split transaction was broadcast to make fee outputs; the sweep waits for it, then runs again. */
internal typealias SplitPending = Broadcast

/** The asset pass: its [status] (a pending split, a failure, or null when done) and the moves made. */
internal data class AssetSweep(val status: Outcome?, val swept: List<AssetMoveResult>)

/**
 * Moves the coins carrying an asset, each whole to the destination with one plain coin of at least
 * the fee paying for it. Where an account has fewer such fee coins than asset coins, its plain
 * coins are first split into fee outputs on its own first receive address.
 */
internal class SweepBuilder(
    private val classifier: UtxoClassifier,
    outgoing: OutgoingTxStore,
    persister: TransactionCache,
    private val onMoving: () -> Unit,
    private val onBroadcast: () -> Unit,
) {
    private val recorder = TxRecorder(outgoing, persister)

    suspend fun sweep(
        verdicts: Map<String, Boolean>,
        findings: List<ProfileResult>,
        feeSat: Long,
        seed: ByteArray,
        destination: String,
    ): AssetSweep {
        val moves = ArrayList<AssetMoveResult>()
        // Coins without a verdict (e.g. change of an earlier step) are classified now.
        val unknown = findings.flatMap { it.utxos }.filter { verdicts[it.outpoint] == null }
        val verdicts = verdicts + classifier.classify(unknown)
        for (finding in findings) {
            val paths = accountPaths(seed, finding.profile)
            val byAddress = finding.derivedAddresses.associateBy { it.address }
            val signable = finding.utxos.filter { it.scriptPubKeyHex != null && byAddress[it.address] != null && paths[it.address] != null }
            for ((path, coins) in signable.groupBy { paths.getValue(it.address).toList() }) {
                val assets = coins.filter { verdicts[it.outpoint] == true }
                if (assets.isEmpty()) continue
                val plain = coins.filter { verdicts[it.outpoint] == false }
                val feeCoins = plain.filter { it.amountSatoshi >= feeSat }.sortedBy { it.amountSatoshi }
                if (feeCoins.size < assets.size) {
                    val target = finding.derivedAddresses.firstOrNull { it.chain == 0 && paths[it.address]?.toList() == path }
                    val split = target?.let { split(seed, finding.profile, path.toIntArray(), plain, assets.size, byAddress, it.address, feeSat) }
                    if (split != null) return AssetSweep(split, moves)
                    moves += assets.map { AssetMoveResult("", listOf(it.outpoint), "Not enough DGB to pay for moving this asset") }
                    continue
                }
                onMoving()
                assets.zip(feeCoins).forEach { (asset, fee) ->
                    val inputs = listOf(asset, fee)
                    val signed = build(seed, finding.profile, path.toIntArray(), inputs, byAddress, arrayOf(destination), longArrayOf(asset.amountSatoshi), feeSat)
                    val txid = signed?.let { recorder.publish(it, feeSat) }
                    moves += AssetMoveResult(txid.orEmpty(), inputs.map { it.outpoint },
                        if (txid == null) "Could not move the asset" else null)
                }
            }
        }
        if (moves.any { it.error == null }) onBroadcast()
        return AssetSweep(null, moves)
    }

    /**
     * Splits [plain] into [count] fee outputs to [target]; null when the coins can't pay for them,
     * a [Failed] outcome when the split can't be built or sent.
     */
    private fun split(
        seed: ByteArray,
        profile: Profile,
        path: IntArray,
        plain: List<UtxoEntry>,
        count: Int,
        byAddress: Map<String, DerivedAddress>,
        target: String,
        feeSat: Long,
    ): Outcome? {
        if (plain.sumOf { it.amountSatoshi } < (count + 1) * feeSat) return null
        val signed = build(seed, profile, path, plain, byAddress, Array(count) { target }, LongArray(count) { feeSat }, feeSat)
            ?: return Failed("Could not build the split transaction")
        val txid = recorder.publish(signed, feeSat) ?: return Failed("The network refused the split transaction")
        onBroadcast()
        return Broadcast(txid, count)
    }

    private fun build(
        seed: ByteArray,
        profile: Profile,
        path: IntArray,
        inputs: List<UtxoEntry>,
        byAddress: Map<String, DerivedAddress>,
        outputAddresses: Array<String>,
        outputAmounts: LongArray,
        feeSat: Long,
    ): String? = runCatching {
        NativeBridge.buildAndSignForeignAssetTransfer(
            seed, profile.hmacKey, path,
            inputs.map { it.txid }.toTypedArray(),
            inputs.map { it.vout }.toIntArray(),
            inputs.map { it.amountSatoshi }.toLongArray(),
            inputs.map { byAddress.getValue(it.address).chain }.toIntArray(),
            inputs.map { byAddress.getValue(it.address).index }.toIntArray(),
            inputs.map { it.scriptPubKeyHex!! }.toTypedArray(),
            outputAddresses, outputAmounts, Array(outputAmounts.size) { "" }, feeSat,
        )
    }.getOrNull()
}
