/*
 * Serves as a keyboard action callback with two modes fixed by its constructors. Kind 0 passes the
 * live input text to handle and then clears the field. Kind 1 runs action depending on text
 * captured at construction.
 */
package app.hub

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

class KeyboardActionHandler : (KeyboardActionScope) -> Unit {
    private val kind: Int
    private val flag: Boolean
    private val handle: ((String) -> Unit)?
    private val inputState: MutableState<String>?
    private val text: String?
    private val action: (() -> Unit)?

    // Submits the typed text when the flag is set, then clears the input
    constructor(flag: Boolean, handle: (String) -> Unit, inputState: MutableState<String>) {
        this.kind = 0
        this.flag = flag
        this.handle = handle
        this.inputState = inputState
        this.text = null
        this.action = null
    }

    // Runs the action when the text is not blank and the flag is not set
    constructor(text: String, flag: Boolean, action: () -> Unit) {
        this.kind = 1
        this.flag = flag
        this.handle = null
        this.inputState = null
        this.text = text
        this.action = action
    }

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        when (kind) {
            0 -> {
                val inputState = inputState!!
                // Runs only for non-blank text with flag set. The handler gets the untrimmed text,
                // and the field is cleared after it returns, so " hi " is passed as " hi " and the
                // input becomes "".
                if (!inputState.value.isBlank() && flag) {
                    val currentText = inputState.value
                    handle!!(currentText)
                    inputState.value = ""
                }
            }
            else -> {
                // Here a set flag blocks the action, the reverse of kind 0. The text was fixed at
                // construction, so later typing does not change this check.
                if (!text!!.isBlank() && !flag) {
                    action!!()
                }
            }
        }
    }
}
