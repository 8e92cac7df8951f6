// Stand-in host: the asset indexer on 127.0.0.1 (the program's ApiClient and TxClient). It answers from the local
// ledger (corelib.Ledger): an asset exists only where the ledger holds its issuance, and each output's asset units
// follow the transfer instructions of the transactions that moved them. Routes: /digiassets/asset/{id} (the
// asset record), /digiassets/txout/{txid}/{n} (spent state and units), /tx/raw/{txid} ({hex}).
package hosts

import android.content.Context
import app.asset.TransferSpec
import app.encoding.encodeTransfers
import app.evaluation.ClipContentBuilder
import app.selnobex.asset.AssetHostSetting
import app.uri.OperationType
import corelib.CoreLib
import corelib.Ledger
import io.calmetia.core.asset.DecodedAssetHeader
import org.bitcoinj.base.internal.ByteUtils
import org.bitcoinj.script.ScriptBuilder
import org.json.JSONArray
import org.json.JSONObject

object AssetIndexerHost {
    private val decoder = ClipContentBuilder(25, 0.toByte())

    val server: LocalServer
        get() = StandIns.server("asset-indexer") {
            LocalServer()
                .route("GET", "/digiassets/asset/([^/]+)") { call ->
                    record(call.groups[0])?.let { LocalServer.json(it.toString()) } ?: LocalServer.text(404, "no such asset")
                }
                .route("GET", "/digiassets/txout/([0-9a-fA-F]{64})/(\\d+)") { call ->
                    val txid = call.groups[0].lowercase()
                    val vout = call.groups[1].toInt()
                    val tx = Ledger.get().tx(txid)
                    when {
                        tx == null || vout >= tx.tx.outputs.size -> LocalServer.text(404)
                        Ledger.get().spender(txid, vout) != null -> LocalServer.json("""{"unspent":false}""", 404)
                        else -> LocalServer.json(JSONObject().put("unspent", true).put("assets", JSONArray(
                            units(txid)[vout].orEmpty().map { JSONObject().put("assetId", it.first).put("amount", it.second) })).toString())
                    }
                }
                .route("GET", "/tx/raw/([0-9a-fA-F]{64})") { call ->
                    Ledger.get().tx(call.groups[0])?.let { LocalServer.json(JSONObject().put("hex", ByteUtils.formatHex(it.raw)).toString()) }
                        ?: LocalServer.text(404)
                }
        }

    /** Starts the indexer and the IPFS gateway and points the program's preferences at them. */
    fun start(context: Context) {
        context.getSharedPreferences(AssetHostSetting.FILE, Context.MODE_PRIVATE).edit()
            .putString(AssetHostSetting.INDEXER, server.url).putString(AssetHostSetting.IPFS_GATEWAY, IpfsHost.server.url).apply()
    }

    /**
     * Issues [amount] units of a locked asset named [name], with [divisibility] decimals, to [address] on the ledger,
     * as an issuer would: its metadata (with [image], if any) pinned on the IPFS stand-in, the issuance's payload
     * naming the metadata's hash. Returns the asset id.
     */
    fun issue(address: String, name: String, amount: Long, image: ByteArray? = null, divisibility: Int = 0): String {
        val data = JSONObject().put("assetName", name)
        if (image != null) data.put("image", "ipfs://" + IpfsHost.add(image).second)
        val metadataHash = IpfsHost.add(JSONObject().put("data", data).toString().toByteArray()).first
        // The fixed-precision amount as a transfer to output 0 carries it: flags byte 0x00, then the amount.
        val instruction = encodeTransfers(3, listOf(TransferSpec(false, false, false, 0, amount))).let { it.copyOfRange(6, it.size) }
        val payload = byteArrayOf(0x44, 0x41, 3, 0x01) + ByteArray(20) + metadataHash + instruction.copyOfRange(1, instruction.size) +
            instruction + byteArrayOf(((divisibility shl 5) or (1 shl 4)).toByte())
        val txid = Ledger.get().issue(CoreLib.addressToScriptPubKey(address), ScriptBuilder.createOpReturnScript(payload).program(), 10_000)
        return assetId(Ledger.get().tx(txid), decoder.decodeHeader(Ledger.get().tx(txid).tx.outputs[1].scriptBytes)!!)
    }

    private fun assetId(t: Ledger.Tx, header: DecodedAssetHeader): String {
        val first = t.tx.getInput(0).outpoint
        return CoreLib.deriveIssuanceAssetId(first.hash().toString(), first.index().toInt(), header.locked, header.aggregation.ordinal, header.divisibility)
    }

    private fun header(t: Ledger.Tx): DecodedAssetHeader? =
        t.tx.outputs.firstOrNull { it.scriptBytes.firstOrNull() == 0x6A.toByte() }?.let { decoder.decodeHeader(it.scriptBytes) }

    /** The indexer's record of [assetId]: supply, divisibility, metadata CID and content, rules. */
    private fun record(assetId: String): JSONObject? {
        for (t in Ledger.get().all()) {
            val h = header(t) ?: continue
            if (h.operation != OperationType.ISSUANCE || assetId(t, h) != assetId) continue
            val metadata = h.metadataRef?.let { IpfsHost.fetch(it) }?.let { JSONObject(String(it)) }
            return JSONObject().put("assetId", assetId).put("cid", h.metadataRef).put("count", h.amount ?: 0L).put("decimals", h.divisibility)
                .put("ipfs", metadata).put("rules", metadata?.optJSONObject("data")?.optJSONObject("rules") ?: JSONObject())
        }
        return null
    }

    /**
     * The asset units on each output of [txid]: the inputs' units (and an issuance's amount) in order, handed out by
     * the transfer instructions; what is left goes to the last output.
     */
    private fun units(txid: String): List<List<Pair<String, Long>>?> {
        val t = Ledger.get().tx(txid)
        val out = MutableList<MutableList<Pair<String, Long>>?>(t.tx.outputs.size) { null }
        val h = header(t) ?: return out
        val pool = ArrayList<Pair<String, Long>>()
        if (h.operation == OperationType.ISSUANCE) pool.add(assetId(t, h) to (h.amount ?: 0L))
        for (input in t.tx.inputs) {
            if (Ledger.get().tx(input.outpoint.hash().toString()) == null) continue
            units(input.outpoint.hash().toString()).getOrNull(input.outpoint.index().toInt())?.let { pool.addAll(it) }
        }
        for (i in h.transferInstructions) {
            var want = i.amount
            while (want > 0 && pool.isNotEmpty() && i.outputIndex < out.size) {
                val (id, have) = pool.removeAt(0)
                val moved = minOf(want, have)
                (out[i.outputIndex] ?: mutableListOf<Pair<String, Long>>().also { out[i.outputIndex] = it }).add(id to moved)
                if (have > moved) pool.add(0, id to have - moved)
                want -= moved
            }
        }
        if (pool.isNotEmpty()) (out[out.size - 1] ?: mutableListOf<Pair<String, Long>>().also { out[out.size - 1] = it }).addAll(pool)
        return out
    }
}
