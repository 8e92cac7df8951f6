package storage

import android.content.Context
import android.content.SharedPreferences

/** The PIN's preferences: its hash, salt, KDF name, failure count and lockout. */
class PrefsStore(context: Context) {
    @JvmField val preferences: SharedPreferences = context.getSharedPreferences("dgb_pin", Context.MODE_PRIVATE)

    fun putLong(key: String, value: Long) = preferences.edit().putLong(key, value).commit()

    fun putString(key: String, value: String) = preferences.edit().putString(key, value).commit()
}
