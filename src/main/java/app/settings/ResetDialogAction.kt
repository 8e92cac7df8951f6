package app.settings

import androidx.compose.runtime.MutableState

/**
 * Implements () -> Unit so an instance can serve as a plain callback.
 */
class ResetDialogAction(
    private val stateFirst: MutableState<Any?>,
    private val stateSecond: MutableState<Any?>,
    private val stateThird: MutableState<Any?>,
    private val stateFourth: MutableState<Any?>,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        resetDialogState(stateFirst, stateSecond, stateThird, stateFourth)
    }
}
