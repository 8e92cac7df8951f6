package app.node

import org.json.JSONObject

/**
 * Reads a /wallet/reconcile body: `{utxos: [{txid, vout, amountSatoshi, address, blockHeight,
 * scriptPubKeyHex?}], rawTxs: {txid: {hex, blockHeight, blockTime}}, chainHeight}`; null when it
 * isn't one.
 */
internal fun parseReconcileResult(text: String): ReconcileResult? = try {
    val root = JSONObject(text)
    val utxos = root.getJSONArray("utxos").let { arr ->
        List(arr.length()) { i ->
            val u = arr.getJSONObject(i)
            UtxoInfo(u.getString("txid"), u.getInt("vout"), u.getLong("amountSatoshi"), u.getString("address"),
                u.optLong("blockHeight", 0L), u.optString("scriptPubKeyHex").ifEmpty { null })
        }
    }
    val raw = root.optJSONObject("rawTxs") ?: JSONObject()
    val rawTxs = raw.keys().asSequence().associateWith { txid ->
        raw.getJSONObject(txid).let { RawTxEntry(it.getString("hex"), it.optLong("blockHeight", 0L), it.optLong("blockTime", 0L)) }
    }
    ReconcileResult(utxos, rawTxs, root.optLong("chainHeight", 0L))
} catch (e: Exception) {
    null
}
