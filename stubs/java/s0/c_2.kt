// Stand-in for R8's s0.c_2, a material-icons facade bag: getters hand on to the served icons (b Close);
// fields = the caches the app's inline-built icons are kept in.
package s0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

object c_2 {
    @JvmField var e: ImageVector? = null
    @JvmField var f: ImageVector? = null
    @JvmStatic fun b(): ImageVector = Icons.Filled.Close
}
