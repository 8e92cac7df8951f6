// Stand-in for R8's s0.d_2, a material-icons facade bag: getters hand on to the served icons (g SportsEsports);
// fields = the caches the app's inline-built icons are kept in.
package s0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

object d_2 {
    @JvmField var a: ImageVector? = null
    @JvmStatic fun g(): ImageVector = Icons.Filled.SportsEsports
}
