package app.deferred

import android.content.Context
import app.pin.KeyStoreManager
import app.util.AppUtils
import io.calmetia.core.db.WalletDatabase

object AppModule {
    /**
     * Opens wallet.db (wallet_testnet.db on testnet). The open happens here, so an unreadable
     * file throws to the caller, which wipes it and calls again.
     */
    @JvmStatic
    fun createDatabase(context: Context, keyStoreManager: KeyStoreManager): WalletDatabase {
        val database = WalletDatabase.buildDatabase(context, ByteArray(0), "wallet" + AppUtils.testnetSuffix(context) + ".db")
        try {
            database.openHelper.writableDatabase
        } catch (e: Exception) {
            runCatching { database.close() }
            throw e
        }
        return database
    }
}
