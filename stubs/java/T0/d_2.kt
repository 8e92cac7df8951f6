// Stand-in for R8's T0.d_2 = androidx.compose.ui.graphics.drawscope.DrawScope; DrawR8.setSize/clipRect hand Java callers the mangled DrawContext/DrawTransform members.
@file:JvmName("DrawR8")
package T0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext

typealias d_2 = androidx.compose.ui.graphics.drawscope.DrawScope

/** Sets [ctx]'s size from a Size packed as two float bit patterns (width high, height low). */
fun setSize(ctx: DrawContext, packed: Long) {
    ctx.size = Size(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))
}

/** DrawTransform.clipRect for Java callers; [clipOp] 0 Difference, 1 Intersect. */
fun clipRect(transform: androidx.compose.ui.graphics.drawscope.DrawTransform, left: Float, top: Float, right: Float, bottom: Float, clipOp: Int) =
    transform.clipRect(left, top, right, bottom, if (clipOp == 0) androidx.compose.ui.graphics.ClipOp.Difference else androidx.compose.ui.graphics.ClipOp.Intersect)
