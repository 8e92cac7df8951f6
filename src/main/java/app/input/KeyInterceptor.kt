package app.input

import android.view.KeyEvent
import filters.GameState

/**
 * Node that hands key events to its callbacks. Without a callback the
 * event is reported as not handled.
 */
class KeyInterceptor : GameState(), app.input.KeyHandler {

    /**
     * Either callback may stay null, and each decides alone whether its event counts as handled. A
     * fresh wrapper is made per event.
     */
    var keyDownCallback: ((app.input.KeyEventWrapper) -> Boolean)? = null
    var keyUpCallback: ((app.input.KeyEventWrapper) -> Boolean)? = null

    override fun dispatchKeyDown(event: android.view.KeyEvent): Boolean {
        return keyDownCallback?.invoke(app.input.KeyEventWrapper(event)) ?: false
    }

    override fun dispatchKeyUp(event: android.view.KeyEvent): Boolean {
        return keyUpCallback?.invoke(app.input.KeyEventWrapper(event)) ?: false
    }
}
