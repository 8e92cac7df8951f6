// Stand-in: androidx.core KeyEventDispatcher.Component (R8 moved it into app.util) and ViewCompat's package-private unhandled-key call.
package app.util

import android.view.KeyEvent
import android.view.View
import androidx.core.view.KeyEventDispatcher
import androidx.core.view.ViewCompat

typealias KeyDispatchComponent = KeyEventDispatcher.Component

fun KeyEventDispatcher.Component.superDispatch(event: KeyEvent): Boolean = superDispatchKeyEvent(event)

object ViewKeys {
    // Unlike a direct ViewCompat call, thrown exceptions arrive wrapped in
    // InvocationTargetException.
    @JvmStatic
    fun dispatchBeforeHierarchy(view: View, event: KeyEvent): Boolean =
        ViewCompat::class.java.getDeclaredMethod("dispatchUnhandledKeyEventBeforeHierarchy", View::class.java, KeyEvent::class.java)
            .apply { isAccessible = true }
            .invoke(null, view, event) as Boolean
}
