package app.jalvinix.ui

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.util.AppUtils
import io.calmetia.core.db.entity.TransactionEntity

/**
 * [ActionRunner]'s tags 2 (the scanner's camera permission: first is the permission launcher, second the flag of what
 * the scanner shows until it is asked) and 25 (a transaction's explorer page: first is the Context, second the
 * transaction), moved here from that class, whose other tags need classes that exist nowhere.
 */
class ScanAndExplorerActions(
    val first: Any?,
    val tag: Int,
    val second: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (tag) {
            // The flag is cleared before the permission request launches, so whatever it shows is
            // dismissed first.
            2 -> {
                (second as MutableState<Boolean>).value = false

                (first as ActivityResultLauncher<String>).launch("android.permission.CAMERA")

                return Unit
            }

            else -> {
                // The txid is placed directly after "?" with no parameter name.
                val url = "https://chainz.cryptoid.info/dgb/tx.dws?" + (second as TransactionEntity).txid

                AppUtils.openUrl(first as Context, url)

                return Unit
            }
        }
    }
}
