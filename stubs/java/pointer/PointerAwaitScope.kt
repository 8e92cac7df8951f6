// Stand-in: an awaitPointerEvent reader (AwaitPointerEventScope is restricted, so its owner supplies the call); types as Compose's int values.
package pointer

import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType

class PointerAwaitScope(private val awaitPointerEvent: suspend (PointerEventPass) -> PointerEvent) {
    suspend fun awaitEvent(pass: PointerEventPass): PointerEventView {
        val event = awaitPointerEvent(pass)
        val type = when (event.type) {
            PointerEventType.Press -> 1
            PointerEventType.Release -> 2
            PointerEventType.Move -> 3
            PointerEventType.Enter -> 4
            PointerEventType.Exit -> 5
            PointerEventType.Scroll -> 6
            else -> 0
        }
        return PointerEventView(type, event.changes.map { PointerChange(it) })
    }
}

class PointerEventView(val type: Int, val changes: List<PointerChange>)
