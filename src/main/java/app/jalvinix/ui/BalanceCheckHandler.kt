package app.jalvinix.ui

import androidx.compose.runtime.MutableState

/** Key callbacks over one state; [kind] selects the body (3: the PIN dialog's backspace, 24: the node endpoint card's edit). */
@Suppress("UNCHECKED_CAST")
class BalanceCheckHandler(state: MutableState<*>, private val kind: Int) : () -> Unit {
    private val state = state as MutableState<Any?>

    override fun invoke() {
        when (kind) {
            3 -> state.value = (state.value as String).dropLast(1)
            24 -> state.value = true
        }
    }
}
