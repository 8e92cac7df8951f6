package app.storage

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.hub.api.HubTokenStore
import app.wallet2.NetworkSuffixes

/**
 * Clears the wallet's preference files for a wipe. Each clear reports true only when the file is
 * found empty afterwards.
 */
class FlagStore(@JvmField val context: Context) {

    /** Clears the per-network files `name` + suffix of every network. */
    fun hasFlag(name: String): Boolean =
        NetworkSuffixes.suffixes.map { hasValue(name + it) }.all { it }

    /** Clears the one file `name`. */
    fun hasValue(name: String): Boolean = try {
        val prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE)
        prefs.edit().clear().commit() && prefs.all.isEmpty()
    } catch (e: Throwable) {
        Log.e(TAG, "$name not cleared (${e.javaClass.simpleName})")
        false
    }

    /** The Hub session store, cleared by the wipe's hub-session step. */
    fun hubStoreProvider(): HubTokenStore = HubTokenStore(context)

    companion object {
        private const val TAG = "FlagStore"

        /** Runs one labelled step; a throw is logged and counts as false. */
        @JvmStatic
        fun inAt(label: String, step: () -> Any?): Boolean = try {
            step() == true
        } catch (e: Throwable) {
            Log.e(TAG, "$label failed (${e.javaClass.simpleName})")
            false
        }

        /** Puts a snapshot back into a preference file whose edit did not commit. */
        @JvmStatic
        fun copyPrefs(name: String, prefs: SharedPreferences, snapshot: Map<String, *>) {
            val edit = prefs.edit().clear()
            for ((k, v) in snapshot) when (v) {
                is Boolean -> edit.putBoolean(k, v)
                is Int -> edit.putInt(k, v)
                is Long -> edit.putLong(k, v)
                is Float -> edit.putFloat(k, v)
                is String -> edit.putString(k, v)
                is Set<*> -> edit.putStringSet(k, v.map { it.toString() }.toSet())
            }
            if (!edit.commit()) Log.e(TAG, "$name not restored")
        }
    }
}
