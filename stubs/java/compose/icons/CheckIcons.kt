// Stand-in for the readable R8 name compose.icons.CheckIcons: material's CheckCircle icon.
package compose.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector

object CheckIcons {
    @JvmStatic fun synced(): ImageVector = Icons.Filled.CheckCircle
}
