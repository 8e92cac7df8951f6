// Stand-in: PointerEventPass values under a readable name.
package pointer

import androidx.compose.ui.input.pointer.PointerEventPass

object PointerPass {
    @JvmField
    val Main = PointerEventPass.Main
}
