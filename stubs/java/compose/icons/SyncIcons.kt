// Stand-in for the readable R8 name compose.icons.SyncIcons: material's Sync icon.
package compose.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Sync
import androidx.compose.ui.graphics.vector.ImageVector

object SyncIcons {
    @JvmStatic fun syncing(): ImageVector = Icons.Filled.Sync
}
