/*
 * Draws through a cache. On the first draw after invalidation, it runs onDrawBlock against
 * cacheScope while observing draw reads, fails if no drawResult was set, and marks the cache as
 * filled. Every draw then replays the stored block. Remeasure and node removal clear the cache and
 * request a redraw, and density and layout direction are read from the owner.
 */
package app.draw

import app.filters.NodeBase
import app.geometry.toDp
import app.input.Checks
import app.support.ComposeNode
import app.support.DrawScope
import app.support.FailureResult
import app.support.invalidateDrawOf
import app.support.observeDrawReads
import app.support.requireCoordinator
import app.support.requireOwner
import app.ui.edge.DrawCacheResult
import app.ui.unit.Density
import app.ui.unit.LayoutDirection

internal class DrawNode(
    val cacheScope: DrawCacheScope,
    var onDrawBlock: DrawCacheScope.() -> DrawCacheResult
) : NodeBase(), FailureResult, Obstacle, ComposeNode {

    // Whether cacheScope.drawResult still holds the result of the last onDrawBlock run.
    private var drawn: Boolean = false

    init {
        // Makes this node the source of cacheScope's density and font scale.
        cacheScope.drawer = this
    }

    fun invalidateDraw() {
        drawn = false
        cacheScope.drawResult = null
        this.invalidateDrawOf()
    }

    override fun onRemeasure() {
        invalidateDraw()
    }

    override fun draw(scope: DrawScope) {
        if (!drawn) {
            // Cleared first so the check below only accepts a result set by this run of
            // onDrawBlock.
            cacheScope.drawResult = null
            observeDrawReads {
                cacheScope.onDrawBlock()
            }
            cacheScope.drawResult ?: Checks.fail("DrawResult not defined, did you forget to call onDraw?")
            drawn = true
        }
        cacheScope.drawResult!!.drawer.invoke(scope)
    }

    override fun onRemoveNode() {
        invalidateDraw()
    }

    override fun onReset() {
    }

    override fun getDensity(): Density = requireOwner().density

    override fun getLayoutDirection(): LayoutDirection = requireOwner().layoutDirection

    override fun getDrawTime(): Long = requireCoordinator(128).size.toDp()
}
