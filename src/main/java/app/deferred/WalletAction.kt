/*
 * Runs one of two deferred actions chosen by flag, using text either as a database passphrase or
 * as a value to copy. Flag 0 builds the wallet database, forces it open and then closes it. It
 * classifies the outcome as OPENS, NOT_A_DATABASE or UNDECIDED by scanning the exception's cause
 * chain. Any other flag copies text to the clipboard under the label "txid".
 */
package app.deferred

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.database.sqlite.SQLiteException
import android.util.Log
import io.calmetia.core.db.WalletDatabase
import sequences.LimitableSequence
import sequences.LimitedSequence
import sequences.Sequences

class WalletAction(val flag: Int, val context: Context, val text: String) : () -> Any? {
    override fun invoke(): Any? = when (flag) {
        // Checks whether the database opens with the legacy passphrase.
        0 -> {
            val database = WalletDatabase.Companion.buildDatabase(
                context,
                "calmetia-wallet-db".toByteArray(),
                text
            )
            val shutdown: SQLiteException? = try {
                // Requesting the writable database forces the real open, so a wrong passphrase
                // surfaces here as an SQLiteException that is kept as a value. Any other throwable
                // closes the database and is rethrown.
                database.openHelper.writableDatabase
                null
            } catch (e: SQLiteException) {
                e
            } catch (e: Throwable) {
                runCatching { database.close() }
                throw e
            }
            // Closing is wrapped in runCatching so that a failing close cannot replace the probe
            // result.
            runCatching { database.close() }

            val result = if (shutdown != null) {
                // Walks the exception and its causes.
                val causes = Sequences.generate(shutdown, SelectorLambda(0))
                val iterator = (if (causes is LimitableSequence) causes.limited() else LimitedSequence(causes)).iterator()
                var answer = ProbeResult.UNDECIDED
                while (iterator.hasNext()) {
                    val cause = iterator.next() as Throwable
                    // The first SQLiteException in the chain whose message matches the pattern
                    // decides the result. For example, an outer exception wrapping such a cause
                    // still gives NOT_A_DATABASE, while a chain with no match stays UNDECIDED.
                    if (cause is SQLiteException) {
                        val message = cause.message
                        if (message != null && ProbePatterns.notADatabase.containsMatchIn(message)) {
                            answer = ProbeResult.NOT_A_DATABASE
                            break
                        }
                    }
                }
                answer
            } else ProbeResult.OPENS

            // A successful open is not logged.
            if (shutdown != null) {
                Log.w(
                    "AppModule",
                    "DB init: legacy passphrase probe answered $result (${shutdown.javaClass.simpleName})"
                )
            }
            result
        }

        else -> {
            (context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
                ?.setPrimaryClip(
                    ClipData.newPlainText(
                        "txid",
                        text
                    )
                )
            // If no ClipboardManager is available, nothing is copied and Unit is still returned.
            Unit
        }
    }
}
