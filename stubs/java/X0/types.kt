// Stand-ins for R8's X0 names: f_2 = ImageVector, n_2 MoveTo, u_2 RelativeLineTo, t_2 RelativeHorizontalTo,
// z_2 RelativeVerticalTo (PathNode), j.c = PathNode.Close, G_2.a = the default path fill type (NonZero).
package X0

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode

typealias f_2 = ImageVector
typealias n_2 = PathNode.MoveTo
typealias u_2 = PathNode.RelativeLineTo
typealias t_2 = PathNode.RelativeHorizontalTo
typealias z_2 = PathNode.RelativeVerticalTo

object j {
    @JvmField val c: PathNode = PathNode.Close
}

object G_2 {
    @JvmField val a: Int = 0
}
