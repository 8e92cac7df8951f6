package app.wallet2

import android.content.Context

/**
 * The wallet's outgoing sends not yet seen confirmed (file dgb_outgoing_tx, one entry per txid:
 * "sentAt|fee|changeSats|changeAddress"). Built once by ServiceFactory (singleton 11).
 */
class OutgoingTxStore(val context: Context) {
    private val prefs get() = context.getSharedPreferences("dgb_outgoing_tx", Context.MODE_PRIVATE)

    /** Records a published send until it confirms or is cleared as stuck. */
    fun notifySent(txid: String, fee: Long, changeSats: Long, changeAddress: String?, isLastTransaction: Boolean) {
        prefs.edit().putString(txid, "${System.currentTimeMillis()}|$fee|$changeSats|${changeAddress.orEmpty()}")
            .let { if (isLastTransaction) it.commit() else it.apply() }
    }

    fun pendingTxids(): Set<Any?> = prefs.all.keys.toSet()

    fun remove(txid: String): Boolean = prefs.edit().remove(txid).commit()
}
