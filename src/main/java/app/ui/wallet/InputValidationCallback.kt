/*
 * Stores a form field's new value in valueState and sets flagState by a rule chosen by kind. Each
 * branch casts value to the type its field sends, so a mismatched kind throws ClassCastException.
 */
package app.ui.wallet

import androidx.compose.runtime.MutableState
import app.events.FormEvent
import java.util.regex.Pattern

/** Input callback shared by several form fields; [kind] selects the behaviour. */
class InputValidationCallback(
    val valueState: MutableState<Any?>,
    val flagState: MutableState<Any?>,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val input = value as String
                valueState.value = input
                flagState.value = null
            }
            1 -> {
                val checked = value as Boolean
                valueState.value = checked
                // Unchecking sets the flag to true, while checking leaves the flag as it was.
                if (!checked) {
                    flagState.value = true
                }
            }
            2 -> {
                value as FormEvent
                valueState.value = ""
                flagState.value = false
            }
            3 -> {
                val input = value as String
                // Digits with at most eight decimal places.
                val pattern = Pattern.compile("^\\d*\\.?\\d{0,8}$")
                // Non-matching input is dropped and the field keeps its old text: "1.123456789" is
                // rejected, while "", "." and "12." pass.
                if (pattern.matcher(input).matches()) {
                    valueState.value = input
                    flagState.value = null
                }
            }
            else -> {
                val input = value as String
                valueState.value = input
                flagState.value = false
            }
        }
    }
}
