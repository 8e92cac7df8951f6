/*
 * Hands this scope's pointer events to stateSync, whose endless loop runs until cancellation.
 */
package app.jalvinix.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.mainLaunch(
    stateHolder: MutableState<GameState>
) {
    awaitPointerEventScope {
        stateSync(stateHolder)
    }
}
