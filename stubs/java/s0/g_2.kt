// Stand-in for R8's s0.g_2, a material-icons facade bag: getters hand on to the served icons (m Schedule);
// fields = the caches the app's inline-built icons are kept in.
package s0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

object g_2 {
    @JvmField var b: ImageVector? = null
    @JvmField var d: ImageVector? = null
    @JvmField var h: ImageVector? = null
    /** coerceIn(value, min, max) (merged into this bag by R8) */
    @JvmStatic fun f(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)
    @JvmStatic fun m(): ImageVector = Icons.Filled.Schedule
}
