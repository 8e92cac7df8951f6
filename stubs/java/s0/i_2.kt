// Stand-in for R8's s0.i_2, a material-icons facade bag: getters hand on to the served icons (k Forum, n DarkMode);
// fields = the caches the app's inline-built icons are kept in.
package s0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

object i_2 {
    @JvmField var e: ImageVector? = null
    @JvmStatic fun k(): ImageVector = Icons.Filled.Forum
    @JvmStatic fun n(): ImageVector = Icons.Filled.DarkMode
}
