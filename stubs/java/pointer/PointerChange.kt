// Stand-in: PointerInputChange under a readable name.
package pointer

import androidx.compose.ui.input.pointer.PointerInputChange

class PointerChange(val change: PointerInputChange) {
    val pressed: Boolean get() = change.pressed
    val previousPressed: Boolean get() = change.previousPressed

    fun isConsumed(): Boolean = change.isConsumed
}
