package app.chain

import app.node.FetchRawTx
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads a raw transaction's inputs or outputs with the NativeBridge codec, after fetching the
 * transaction's bytes off the node.
 */
internal class RawTransactionReader(
    val rawTxSource: FetchRawTx,
) {
    /** The transaction's inputs ("txid|vout" each), or null when the bytes will not parse. */
    suspend fun readInputs(txid: String): List<OutpointKey>? {
        // A fetch that yields null also returns null, indistinguishable from unparseable bytes.
        val rawTx = fetchRawTx(txid) ?: return null
        val entries = NativeBridge.getRawTransactionInputs(rawTx) ?: return null
        return entries.mapNotNull { entry ->
            val parts = entry.split("|", limit = 2)
            // An entry like "txid|1" becomes OutpointKey(txid, 1); one with a non-numeric vout is
            // dropped, not failing the list.
            parts.takeIf { it.size >= 2 }?.let { OutpointKey(it[0], it[1].toIntOrNull() ?: return@mapNotNull null) }
        }
    }

    /** The transaction's outputs with amounts and script hex, or null when the bytes will not parse. */
    suspend fun readOutputs(txid: String): List<TxOutput2>? {
        val rawTx = fetchRawTx(txid) ?: return null
        val entries = NativeBridge.getRawTransactionOutputs(rawTx) ?: return null
        return entries.mapNotNull { entry ->
            val parts = entry.split("|", limit = 3)
            parts.takeIf { it.size >= 3 }?.let {
                // "0|5000|ab" gives amount 5000, vout 0, script "ab".
                TxOutput2(it[1].toLongOrNull() ?: return@mapNotNull null, it[0].toIntOrNull() ?: return@mapNotNull null, it[2])
            }
        }
    }

    /**
     * The node fetch runs on the IO dispatcher.
     */
    private suspend fun fetchRawTx(txid: String): ByteArray? = withContext(Dispatchers.IO) { rawTxSource(txid) }
}
