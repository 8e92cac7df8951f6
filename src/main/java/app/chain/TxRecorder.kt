package app.chain

import app.wallet2.OutgoingTxStore
import app.wallet2.TransactionCache
import io.calmetia.core.bridge.NativeBridge

/** Publishes a signed recovery transaction and records it as an outgoing send of this wallet. */
class TxRecorder(
    private val outgoing: OutgoingTxStore,
    private val persister: TransactionCache,
) {
    /** The txid, or null when the hex does not decode or the network refuses the transaction. */
    fun publish(signedHex: String, feeSat: Long): String? {
        if (signedHex.length % 2 != 0) return null
        val bytes = runCatching { ByteArray(signedHex.length / 2) { signedHex.substring(it * 2, it * 2 + 2).toInt(16).toByte() } }
            .getOrNull() ?: return null
        val txid = runCatching { NativeBridge.publishTransaction(bytes) }.getOrNull()
        if (txid.isNullOrEmpty()) return null
        outgoing.notifySent(txid, feeSat, 0L, null, true)
        persister.saveTransactions()
        return txid
    }
}

/** A swept transaction, the "txid:vout" outpoints it spent and whether it failed. */
data class SweptRecord(val txid: String, val spentOutpoints: List<String>, val failed: Boolean)
