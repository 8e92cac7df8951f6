/*
 * Stores the result of a cached draw: cacheDrawing wraps a block in a DrawCacheResult kept in
 * drawResult, and density and fontScale come from the attached drawer.
 */
package app.draw

import app.support.DrawScope
import app.ui.edge.DrawCacheResult
import app.ui.unit.Density

internal class DrawCacheScope : Density {

    override val density get() = drawer.getDensity().density

    override val fontScale get() = drawer.getDensity().fontScale

    var drawResult: DrawCacheResult? = null

    var drawer: Obstacle = Brush.Empty

    fun cacheDrawing(block: DrawScope.() -> Unit) : DrawCacheResult {
        val result = DrawCacheResult(25, false)
        result.drawer = block
        drawResult = result
        return result
    }
}
