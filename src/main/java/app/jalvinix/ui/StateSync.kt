/*
 * Turns pointer input into hold and jump state: a press starts a hold whose length FrameUpdate
 * accumulates, and a grounded release spends it as upward velocity.
 */
package app.jalvinix.ui

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType

internal suspend fun AwaitPointerEventScope.stateSync(
    stateHolder: MutableState<GameState>
) {
    var inputs = awaitPointerEvent(PointerEventPass.Main)
    while (true) {
        val batch = inputs
        // Once the game is over, events are neither consumed nor handled, though waiting
        // continues.
        if (!stateHolder.value.isGameOver) {
            for (input in batch.changes) {
                input.consume()
            }
            val eventType = batch.type
            if (eventType == PointerEventType.Press) {
                val s = stateHolder.value
                stateHolder.value = s.copy(isHolding = true)
            } else if (eventType == PointerEventType.Release && stateHolder.value.isHolding) {
                val s = stateHolder.value
                // Released in the air, above height 1, the state is written back unchanged.
                if (s.characterY > 1.0F) {
                    stateHolder.value = s
                } else {
                    // Jump speed runs from 360 to 720, full at 0.8 s held; 0.4 s gives 540.
                    val hold = (s.holdDuration / 0.8F).coerceAtMost(1.0F)
                    val jump = 600.0F * (0.6F + hold * 0.6F)
                    stateHolder.value = s.copy(
                        characterVelocity = jump,
                        isJumping = true,
                        isHolding = false,
                        holdDuration = 0.0F,
                    )
                }
            }
        }
        inputs = awaitPointerEvent(PointerEventPass.Main)
    }
}
