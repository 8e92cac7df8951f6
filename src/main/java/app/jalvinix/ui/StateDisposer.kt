package app.jalvinix.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

/** The disposer [StateUpdater]'s tag 0 returns, written from that call: leaving composition clears its [state]. */
class StateDisposer(val state: MutableState<Any?>, val kind: Int) : DisposableEffectResult {
    override fun dispose() {
        state.value = null
    }
}
