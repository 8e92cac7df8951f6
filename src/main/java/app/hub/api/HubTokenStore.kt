/*
 * Keeps the Hub session token under one key in an encrypted SharedPreferences built on first use.
 * load, saveSecure and clearSecure go straight to that store. Callers wrap them in withRecovery,
 * so a store that throws yields null and is reset instead of crashing.
 */
package app.hub.api

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.ui.wallet.EncryptedPrefsFactory

/** Encrypted store for the Hub session token. */
class HubTokenStore(context: Context) {

    val prefs = context.applicationContext
        .getSharedPreferences("dgb_selnobex", Context.MODE_PRIVATE)
    private val resetStore = EncryptedPrefsFactory(context, 12)
    /**
     * Built lazily, so an error while opening it is thrown from the first read, inside
     * withRecovery.
     */
    val encryptedPrefs: SharedPreferences by lazy(
        EncryptedPrefsFactory(context, 11)
    )

    fun load(): String? = encryptedPrefs.getString(Config.KEY_HUB_TOKEN, null)

    fun saveSecure(token: String): Boolean = encryptedPrefs.edit().putString(Config.KEY_HUB_TOKEN, token).commit()

    fun clearSecure(): Boolean = encryptedPrefs.edit().remove(Config.KEY_HUB_TOKEN).commit()

    /** Runs [action]; if the encrypted store fails, discards it and returns null. */
    fun <T> withRecovery(label: String, action: () -> T?): T? {
        return try {
            action()
        } catch (e: Exception) {
            Log.w(
                "HubTokenStore",
                "$label: encrypted Hub session store unusable (${e::class.java.simpleName}); discarding it"
            )
            // runCatching stops a failing reset from escaping, so the caller still gets null.
            runCatching { resetStore() }
            null
        }
    }

}
