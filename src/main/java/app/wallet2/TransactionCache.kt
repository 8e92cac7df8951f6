/*
 * Hex-encodes the native bridge's serialized transactions, two lowercase digits per byte, and
 * saves them under saved_transactions in the network-suffixed sync preferences; null saves
 * nothing.
 */
package app.wallet2

import android.content.Context
import app.util.AppUtils
import io.calmetia.core.bridge.NativeBridge

class TransactionCache(val context: Context) {
    fun saveTransactions() {
        val json = NativeBridge.serializedTransactions ?: return
        val encoded = json.joinToString("") { "%02x".format(it) }
        val prefs = context.getSharedPreferences("dgb_sync_data${AppUtils.testnetSuffix(context)}", 0)
        prefs.edit().putString("saved_transactions", encoded).commit()
    }
}
