/*
 * Runs a suspendable pre-spend pass and reports whether it finished, and offers shared date and
 * date-time formatting that shows non-positive or failing times as a dash.
 */
package app.wallet2

import android.util.Log
import app.asset.AssetState
import java.text.DateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.CancellationException

class SpendPreflight {
    /**
     * Returns true when block returns normally; an Exception or LinkageError is logged and becomes
     * false.
     */
    suspend fun runPass(block: suspend () -> Unit): Boolean {
        return try {
            block()
            true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.w("SpendPreflight", "the pre-spend pass did not finish; nothing is built", e)
            false
        } catch (e: LinkageError) {
            Log.w("SpendPreflight", "the pre-spend pass did not finish; nothing is built", e)
            false
        }
    }

    companion object {
        @JvmField
        val instance = SpendPreflight()
        @JvmField
        val sharedInstance = SpendPreflight()
        /**
         * Volatile, so a value set on one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var assetState: AssetState? = null

        @JvmStatic
        fun formatDate(time: Long): String {
            // Zero and negative epoch milliseconds, e.g. 0 or -1, print as a dash and not as a
            // date.
            if (time <= 0) return "—"
            return try {
                val defaultLocale = Locale.getDefault()
                val defaultZone = TimeZone.getDefault()
                val fmt = DateFormat.getDateInstance(DateFormat.MEDIUM, defaultLocale)
                fmt.timeZone = defaultZone
                fmt.format(Date(time))
            } catch (t: Throwable) {
                "—"
            }
        }

        @JvmStatic
        fun formatDateTime(time: Long): String {
            if (time <= 0) return "—"
            return try {
                val defaultLocale = Locale.getDefault()
                val defaultZone = TimeZone.getDefault()
                val fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.MEDIUM, defaultLocale)
                fmt.timeZone = defaultZone
                fmt.format(Date(time))
            } catch (t: Throwable) {
                "—"
            }
        }
    }
}
