package app.chain

import app.icons.IconCacheKt
import app.node.UtxoEntry

/** Outputs keyed by `"txid:vout"`, used to give a UTXO its real amount and scriptPubKey. */
internal class OutputLookup(
    val outputsByKey: LinkedHashMap<String, TxOutput2>,
    outputs: ArrayList<TxOutput2>,
) : IconCacheKt() {

    /**
     * Returns null when "txid:vout" is absent. Otherwise it keeps the UTXO's txid, vout, address
     * and confirmations, and takes the amount and script from the stored output.
     */
    fun attachOutput(utxo: UtxoEntry): UtxoEntry? {
        val key = "${utxo.txid}:${utxo.vout}"
        val out = outputsByKey[key] ?: return null
        return UtxoEntry(utxo.txid, utxo.vout, out.amountSat, utxo.address, utxo.confirmations, out.scriptPubKeyHex)
    }
}
