// Stand-in for the readable R8 name compose.icons.StatusIcons: material's status icons.
package compose.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.ui.graphics.vector.ImageVector

object StatusIcons {
    @JvmStatic fun connecting(): ImageVector = Icons.Filled.Wifi
    @JvmStatic fun info(): ImageVector = Icons.Filled.Info
}
