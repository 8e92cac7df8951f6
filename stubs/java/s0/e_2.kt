// Stand-in for R8's s0.e_2, a material-icons facade bag: getters hand on to the served icons (i EmojiEvents, j Groups, k Sync);
// fields = the caches the app's inline-built icons are kept in.
package s0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

object e_2 {
    @JvmStatic fun i(): ImageVector = Icons.Filled.EmojiEvents
    @JvmStatic fun j(): ImageVector = Icons.Filled.Groups
    @JvmStatic fun k(): ImageVector = Icons.Filled.Sync
}
