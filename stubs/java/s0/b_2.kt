// Stand-in for R8's s0.b_2, a material-icons facade bag: getters hand on to the served icons (c Settings);
// fields = the caches the app's inline-built icons are kept in.
package s0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

object b_2 {
    @JvmField var a: ImageVector? = null
    @JvmField var c: ImageVector? = null
    @JvmField var d: ImageVector? = null
    @JvmStatic fun c(): ImageVector = Icons.Filled.Settings
}
