package app.jalvinix.ui

import android.content.Context
import app.util.AppUtils
import app.wallet2.AppUpdate

/**
 * [ActionRunner]'s tag 3 (the update card's second button: first is the Context, second the release), moved here from
 * that class, whose other tags need classes that exist nowhere.
 */
class ReleasePageAction(
    val first: Any?,
    val tag: Int,
    val second: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (tag) {
            3 -> {
                val url = (second as AppUpdate).htmlUrl

                AppUtils.openUrl(first as Context, url)

                return Unit
            }
        }
        return Unit
    }
}
