/*
 * Wraps one of many small actions in a single function object: the integer `kind`, fixed at
 * construction, chooses the branch in `invoke`, which casts `target` and the argument `p1` to the
 * types that branch needs. Some branches change state and return Unit, and the others return a new
 * object or a string. A `kind` and `target` that do not match are only caught when `invoke` runs,
 * as a ClassCastException. Kind 3 touches state shared across the app: the window and the active
 * counter held in ScreenComposables.
 */
package app.ui.wallet

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import app.asset.AssetResolver
import app.calmetia.ui.ScreenComposables
import app.hub.ChatViewModel
import app.hub.ChannelPickAction
import app.hub.ChatViewModel2
import app.hub.ForumChannel
import app.wallet.WalletViewModelHolder
import cache.JournalCache
import database.SqlDatabase
import disposal.ExecutorDisposer
import effects.DisposeAction
import io.calmetia.ui.wallet.WalletViewModel
import util.StringArrayProvider
import java.util.concurrent.ExecutorService

class ActionHandler(val target: Any?, val kind: Int) : (Any?) -> Any? {

    constructor(resolver: AssetResolver, callback: (Any?) -> Any?, kind: Int) : this(callback, kind)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            (target as AssetViewModel).filterText.value = p1 as String
            Unit
        }
        1 -> ExecutorDisposer(target as ExecutorService, 1)
        2 -> target
        3 -> {
            val context = target as Context
            // Only an Activity gives a window, so other contexts, such as an application context,
            // skip the window step but are still counted below.
            val activity = if (context is Activity) context else null
            if (activity != null) {
                val window = activity.window
                if (window != null) {
                    ScreenComposables.window = window
                }
            }
            // The first active holder switches the callback on
            val counter = ScreenComposables.activeCounter
            // The post-increment and the lock together mean the callback fires only when the count
            // moves from 0 to 1, and two threads cannot both see zero.
            synchronized(counter) {
                if (counter.count++ == 0) {
                    counter.onActiveChanged(true)
                }
            }
            DisposeAction(1)
        }
        // Kinds 4 and 5 build a new function object on each call and pass `p1` straight to it.
        4 -> ChannelPickAction(target)(p1)
        5 -> HandleTextAction(target, kind)(p1)
        6 -> {
            (target as MutableIntState).intValue = p1 as Int
            Unit
        }
        7 -> {
            val list = target as List<*>
            (p1 as LazyGridScope).items(list) { item -> GridEntry(item) }
            Unit
        }
        8 -> {
            val model = target as WalletViewModel
            val scope = p1 as LifecycleResumePauseEffectScope
            // The flag is set before the holder is built, so the holder always sees a connected
            // model.
            model.isConnected = true
            WalletViewModelHolder(scope, model)
        }
        9 -> {
            (target as androidx.room.x_2).g = p1 as SqlDatabase
            Unit
        }
        10 -> (target as androidx.room.E_2).createOpenHelper(p1 as androidx.room.a_2)
        11 -> (target as () -> Any?)()
        12 -> {
            val provider = target as StringArrayProvider
            val s = p1 as String
            // Any Throwable, errors included, becomes a null result, so callers get null instead
            // of an exception.
            try {
                provider.invoke(s)
            } catch (e: Throwable) {
                null
            }
        }
        13 -> {
            val provider = target as StringArrayProvider
            val s = p1 as String
            try {
                provider.invoke(s)
            } catch (e: Throwable) {
                null
            }
        }
        // The check uses identity, so only the very same collection is replaced by the
        // placeholder, which stops it printing itself over and over; a null element prints as
        // "null".
        14 -> if (p1 === target) "(this Collection)" else p1.toString()
        15 -> {
            val entry = p1 as Map.Entry<*, *>
            val key = entry.key
            val value = entry.value
            // Builds "key=value", checking the key and the value on their own, so a map stored as
            // its own key or value prints the placeholder in that spot.
            StringBuilder()
                .append(if (key === target) "(this Map)" else key.toString())
                .append('=')
                .append(if (value !== target) value.toString() else "(this Map)")
                .toString()
        }
        else -> {
            (target as JournalCache).hasJournalErrors = true
            Unit
        }
    }
}
