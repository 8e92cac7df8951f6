// Stand-in for R8's s0.j, a material-icons facade bag: getters hand on to the served icons (i CheckCircle, j Bolt);
// fields = the caches the app's inline-built icons are kept in.
package s0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

object j {
    @JvmField var d: ImageVector? = null
    @JvmField var f: ImageVector? = null
    @JvmStatic fun i(): ImageVector = Icons.Filled.CheckCircle
    @JvmStatic fun j(): ImageVector = Icons.Filled.Bolt
}
