package app.jalvinix.ui

import androidx.compose.runtime.MutableState

/** Key callbacks over one state; [kind] selects the body (3: the PIN dialog's backspace). */
class BalanceCheckHandler(private val state: MutableState<String>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            3 -> state.value = state.value.dropLast(1)
        }
    }
}
