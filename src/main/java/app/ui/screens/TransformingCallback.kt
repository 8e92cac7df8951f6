package app.ui.screens

import android.net.Uri
import app.chat.ForumThread

/**
 * Adapts the argument for [delegate] depending on [mode].
 */
class TransformingCallback(
    val mode: Int,
    val delegate: (Any?) -> Unit
) : (Any?) -> Unit {

    /**
     * An input of the wrong type for mode throws ClassCastException.
     */
    override fun invoke(input: Any?) {
        when (mode) {

            1 -> { // forwards the thread id
                val cv = input as ForumThread
                delegate(cv.id)
            }

            0 -> { // marks the URI as intercepted before forwarding it
                val uri = input as Uri

                uriIntercepted = true

                delegate(uri)
            }

            // Longer strings are dropped without a call. Exactly 2000 characters still passes.
            2 -> { // forwards only strings of up to 2000 characters
                val cv = input as String
                if (cv.length <= 2000) {
                    delegate(cv)
                }
            }
            else -> { // forwards the lowercased string
                // Any mode other than 0, 1 or 2 lands here, e.g. "AbC" becomes "abc".
                val cv = input as String
                delegate(cv.lowercase())
            }
        }
    }
}
