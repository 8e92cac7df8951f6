// Stand-in for the readable R8 name compose.icons.OfflineIcons: material's CloudOff icon.
package compose.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.ui.graphics.vector.ImageVector

object OfflineIcons {
    @JvmStatic fun offline(): ImageVector = Icons.Filled.CloudOff
}
