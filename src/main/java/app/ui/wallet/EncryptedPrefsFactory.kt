package app.ui.wallet

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens or resets the hub's secure preference file; [kind] 11 opens it, 12 empties it and returns
 * it. No keystore-backed encryption is applied in this build.
 */
class EncryptedPrefsFactory(context: Context, private val kind: Int) : () -> SharedPreferences {
    private val appContext = context.applicationContext

    override fun invoke(): SharedPreferences {
        val prefs = appContext.getSharedPreferences(FILE, Context.MODE_PRIVATE)
        when (kind) {
            11 -> {}
            12 -> prefs.edit().clear().commit()
            else -> throw IllegalArgumentException("EncryptedPrefsFactory kind $kind")
        }
        return prefs
    }

    private companion object {
        const val FILE = "dgb_selnobex_secure"
    }
}
