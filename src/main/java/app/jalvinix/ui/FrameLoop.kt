/*
 * Advances the game once per frame: each iteration passes a new FrameUpdate to withFrameMillis,
 * repeating until the scope is cancelled.
 */
package app.jalvinix.ui

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.frameLoop(
    fastFall: Boolean,
    speed: Float,
    clock: MutableLongState,
    stateHolder: MutableState<GameState>
) {
    while (isActive) {
        withFrameMillis(FrameUpdate(fastFall, speed, clock, stateHolder))
    }
}
