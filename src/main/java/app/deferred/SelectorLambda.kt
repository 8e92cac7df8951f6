/*
 * Implements one-argument function objects whose behaviour is chosen by the integer msg, so one
 * class stands in for many small lambdas. Most branches cast value to an expected type and return
 * a key or id. Other branches return constants, toggle the window's FLAG_SECURE or register
 * navigation bodies. Codes 22 to 25 build nested SelectorLambda instances with codes 26 to 29, and
 * the branches for those codes all mark a PopUpToOptions as inclusive.
 */
package app.deferred

import android.view.WindowManager
import animation.Transitions
import app.chat.ChatMessage
import app.chat.ForumThread
import app.chat.LeaderboardEntry
import app.chat.Reply2
import app.calmetia.ui.window
import app.nav.ArgumentScope
import app.nav.ArrayFlow
import app.nav.NavTypes
import app.navigation.ArgumentDefaults
import app.nav.PopUpToOptions
import app.support.AssetColors
import app.uri.OwnedAsset
import io.calmetia.core.db.entity.JalviNixHistoryEntity
import io.calmetia.core.db.entity.TransactionEntity
import transition.ListUtils

/**
 * Each code expects a specific argument type, and passing another type throws ClassCastException,
 * except for code 2, which yields null.
 */
class SelectorLambda(val msg: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        return when (msg) {
            0 -> (value as Throwable).cause
            // Produces two lowercase hex digits per byte: for example, 10 gives "0a" and -1 gives
            // "ff".
            1 -> "%02x".format(value as Byte)
            2 -> value as? AssetColors
            3 -> (value as TransactionEntity).txid
            4 -> (value as OwnedAsset).assetId
            5 -> {
                val secure = value as Boolean
                // With no window the flag is left untouched, and Unit is still returned.
                window?.apply {
                    if (secure) addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    else clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                }
                Unit
            }
            6 -> 250L
            7 -> ListUtils.combine(Transitions.enter(null, 3), Transitions.exit(null, 3))
            8 -> (value as JalviNixHistoryEntity).id
            9 -> Unit
            10 -> (value as ChatMessage).id
            11 -> Unit
            12 -> RankKeySelector(msg)(value)
            13 -> (value as ForumThread).id
            // Builds a prefixed key: for example, a reply with id 7 gives "reply_7".
            14 -> "reply_${(value as Reply2).id}"
            15 -> Unit
            // All six codes go to ArgumentDefaults with the same msg, so that class is what tells
            // them apart.
            16, 17, 18, 19, 20, 21 -> ArgumentDefaults(msg)((value as ArgumentScope).builder)

            // Codes 22, 23 and 25 all register "qr_scanner" and differ only in the popUp code they
            // pass (29, 28 and 27), while code 24 registers "create_thread" with code 26.
            22 -> {
                (value as ArrayFlow).SelectBodyScope(
                    "qr_scanner",
                    SelectorLambda(29)
                )
                Unit
            }
            23 -> {
                (value as ArrayFlow).SelectBodyScope(
                    "qr_scanner",
                    SelectorLambda(28)
                )
                Unit
            }
            24 -> {
                (value as ArrayFlow).SelectBodyScope(
                    "create_thread",
                    SelectorLambda(26)
                )
                Unit
            }
            25 -> {
                (value as ArrayFlow).SelectBodyScope(
                    "qr_scanner",
                    SelectorLambda(27)
                )
                Unit
            }
            26 -> {
                (value as PopUpToOptions).inclusive = true
                Unit
            }
            27 -> {
                (value as PopUpToOptions).inclusive = true
                Unit
            }
            28 -> {
                (value as PopUpToOptions).inclusive = true
                Unit
            }
            else -> {
                (value as PopUpToOptions).inclusive = true
                // Catches code 29 and any unlisted code, so an unknown msg also expects a
                // PopUpToOptions.
                Unit
            }
        }
    }
}
