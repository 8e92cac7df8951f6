// Stand-in for R8's E.r0 = androidx.compose.ui.graphics.vector.PathBuilder (R8-merged; ctor arg = class id)
// under its R8 member names; s = the nodes built so far.
package E

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

class r0(@Suppress("UNUSED_PARAMETER") id: Int) {
    private val b = PathBuilder()
    val s: List<PathNode> get() = b.nodes

    fun d() = apply { b.close() }
    fun f(x1: Float, y1: Float, x2: Float, y2: Float, x3: Float, y3: Float) = apply { b.curveTo(x1, y1, x2, y2, x3, y3) }
    fun g(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
        apply { b.curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3) }
    fun i(x: Float) = apply { b.horizontalLineTo(x) }
    fun j(dx: Float) = apply { b.horizontalLineToRelative(dx) }
    fun k(x: Float, y: Float) = apply { b.lineTo(x, y) }
    fun l(dx: Float, dy: Float) = apply { b.lineToRelative(dx, dy) }
    fun m(x: Float, y: Float) = apply { b.moveTo(x, y) }
    fun n(x1: Float, y1: Float, x2: Float, y2: Float) = apply { b.reflectiveCurveTo(x1, y1, x2, y2) }
    fun o(dx1: Float, dy1: Float, dx2: Float, dy2: Float) = apply { b.reflectiveCurveToRelative(dx1, dy1, dx2, dy2) }
    fun r(y: Float) = apply { b.verticalLineTo(y) }
    fun s(dy: Float) = apply { b.verticalLineToRelative(dy) }
}
