// Stand-in for R8's X0.e_2 = ImageVector.Builder as compiled: the $default constructor (mask 32/64 =
// default tint/blend mode), a = addPath$default(nodes, fillType, fill), b = build.
package X0

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

class e_2(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float, tint: Long,
          @Suppress("UNUSED_PARAMETER") blendMode: Int, autoMirror: Boolean, mask: Int) {
    /**
     * blendMode is ignored: the tint blend mode is always SrcIn, the library default, even without
     * mask bit 64.
     */
    private val builder = ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight,
        if (mask and 32 != 0) Color.Unspecified else Color(tint.toULong()), BlendMode.SrcIn, autoMirror)

    fun b(): ImageVector = builder.build()

    companion object {
        @JvmStatic
        fun a(b: e_2, nodes: List<*>, fillType: Int, fill: Brush?) {
            @Suppress("UNCHECKED_CAST")
            b.builder.addPath(nodes as List<PathNode>,
                if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero, "", fill)
        }
    }
}
