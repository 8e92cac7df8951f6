package app.actions

import androidx.compose.runtime.MutableState

/** A click that sets [state]: kind 1 raises it (the asset card's avatar opens the asset's image), any other lowers it. */
class MutableStateAction(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.value = kind == 1
    }
}
