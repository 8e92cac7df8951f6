package app.classify

import app.asset.RuleResult
import app.node.UtxoEntry

/**
 * Tells coins whose funding transaction carries an asset from plain ones. Each transaction is
 * fetched once per classifier; [assetRule] reads an asset's rule state.
 */
internal class UtxoClassifier(
    private val fetchRawTx: suspend (String) -> ByteArray?,
    private val isAssetTransaction: (ByteArray) -> Boolean,
    val assetRule: suspend (String) -> RuleResult,
) {
    private val carriesAsset = HashMap<String, Boolean>()

    /**
     * "txid:vout" to true for a coin carrying an asset, false for a plain one. A coin whose
     * transaction can't be fetched or read is left out: it stays unclassified.
     */
    suspend fun classify(utxos: List<UtxoEntry>): Map<String, Boolean> {
        val verdicts = LinkedHashMap<String, Boolean>()
        for (utxo in utxos) {
            val asset = carriesAsset[utxo.txid] ?: run {
                val raw = runCatching { fetchRawTx(utxo.txid) }.getOrNull() ?: return@run null
                runCatching { isAssetTransaction(raw) }.getOrNull()?.also { carriesAsset[utxo.txid] = it }
            } ?: continue
            verdicts["${utxo.txid}:${utxo.vout}"] = asset
        }
        return verdicts
    }
}
