// Stand-in host: the own node's HTTP API (DgbNodeClient's base): /wallet/reconcile, /rpc/address-history and the
// explorer calls, answered from the local ledger (corelib.Ledger), the same ledger the native core stand-in reads.
package hosts

import corelib.CoreLib
import corelib.Ledger
import org.bitcoinj.base.internal.ByteUtils
import org.json.JSONArray
import org.json.JSONObject

object NodeHost {
    /** The preferences file and key holding the node HTTP endpoint (the own-node settings write it). */
    const val PREFS = "dgb_settings"
    const val KEY = "node_http_url"

    fun create(): LocalServer = LocalServer()
        .route("POST", "/wallet/reconcile") { LocalServer.json(reconcile(addresses(it)).toString()) }
        .route("POST", "/rpc/address-history") { call ->
            val txs = JSONArray()
            touching(addresses(call)).forEach { txs.put(JSONObject().put("txid", it.txid).put("height", height(it))) }
            LocalServer.json(JSONObject().put("transactions", txs).toString())
        }
        .route("GET", "/explorer/tx/([0-9a-fA-F]{64})") { call ->
            val tx = Ledger.get().tx(call.groups[0]) ?: return@route LocalServer.json("{\"error\":\"not found\"}", 404)
            val json = JSONObject().put("txid", tx.txid).put("hex", ByteUtils.formatHex(tx.raw)).put("time", tx.time)
            if (tx.confirmed()) {
                json.put("blockhash", blockHash(tx.height)).put("blocktime", tx.time)
                    .put("confirmations", Ledger.get().height() - tx.height + 1)
            } else {
                json.put("confirmations", 0)
            }
            LocalServer.json(json.toString())
        }
        .route("GET", "/explorer/block/([0-9a-fA-F]{64})") { call ->
            val height = (0..Ledger.get().height()).firstOrNull { blockHash(it) == call.groups[0].lowercase() }
                ?: return@route LocalServer.json("{\"error\":\"not found\"}", 404)
            LocalServer.json(JSONObject().put("hash", call.groups[0]).put("height", height).toString())
        }

    /** Starts the host and points the node endpoint setting at it. */
    fun start(context: android.content.Context) {
        val server = StandIns.server("node") { create() }
        context.getSharedPreferences(PREFS, 0).edit().putString(KEY, server.url).commit()
    }

    private fun addresses(call: LocalServer.Call): List<String> =
        JSONObject(call.body).getJSONArray("addresses").let { a -> List(a.length()) { a.getString(it) } }

    /** Output script hex -> address, for each address the ledger's network reads. */
    private fun scripts(addresses: List<String>): Map<String, String> = addresses.mapNotNull { address ->
        runCatching { ByteUtils.formatHex(CoreLib.addressToScriptPubKey(address)) to address }.getOrNull()
    }.toMap()

    private fun touching(addresses: List<String>): List<Ledger.Tx> = Ledger.get().touching(scripts(addresses).keys)

    private fun height(tx: Ledger.Tx): Int = if (tx.confirmed()) tx.height else 0

    /** The ledger keeps no block hashes: a block is named by the hash of its height and time. */
    private fun blockHash(height: Int): String =
        org.bitcoinj.base.Sha256Hash.of("$height|${Ledger.get().timeAtOrBelow(height.toLong())}".toByteArray()).toString()

    /** The unspent outputs paying to [addresses], the transactions touching them, and the chain height. */
    private fun reconcile(addresses: List<String>): JSONObject {
        val byScript = scripts(addresses)
        val ledger = Ledger.get()
        val utxos = JSONArray()
        val raw = JSONObject()
        for (tx in ledger.touching(byScript.keys)) {
            raw.put(tx.txid, JSONObject().put("hex", ByteUtils.formatHex(tx.raw)).put("blockHeight", height(tx)).put("blockTime", tx.time))
            tx.tx.outputs.forEachIndexed { vout, out ->
                val script = ByteUtils.formatHex(out.scriptBytes)
                val address = byScript[script] ?: return@forEachIndexed
                if (ledger.spender(tx.txid, vout) != null) return@forEachIndexed
                utxos.put(JSONObject().put("txid", tx.txid).put("vout", vout).put("amountSatoshi", out.value.value)
                    .put("address", address).put("blockHeight", height(tx)).put("scriptPubKeyHex", script))
            }
        }
        return JSONObject().put("utxos", utxos).put("rawTxs", raw).put("chainHeight", maxOf(ledger.height(), 0))
    }
}
