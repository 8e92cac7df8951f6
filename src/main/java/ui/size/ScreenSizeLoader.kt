/*
 * Reports a square size whose sides equal the larger screen dimension in pixels; loaders are equal
 * when their contexts are.
 */
package ui.size

import android.content.Context
import kotlin.math.max

class ScreenSizeLoader(
    private val context: Context,
) : IUpdateChecker {
    override suspend fun load(): Size2 {
        val screenMetrics = context.resources.displayMetrics
        // The max ignores orientation, e.g. 1080x2400 gives 2400 either way.
        val availableScreenSize = max(screenMetrics.widthPixels, screenMetrics.heightPixels)
        return availableScreenSize
            .run(::Obstacle)
            .let { Size2(it, it) }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is ScreenSizeLoader && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
