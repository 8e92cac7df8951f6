// Stand-in for R8's s0.f_2, a material-icons facade bag: getters hand on to the served icons (c Star, d AccountBalanceWallet, e Info, h Lock, j Warning);
// fields = the caches the app's inline-built icons are kept in.
package s0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

object f_2 {
    @JvmField var V: ImageVector? = null
    @JvmStatic fun c(): ImageVector = Icons.Filled.Star
    @JvmStatic fun d(): ImageVector = Icons.Filled.AccountBalanceWallet
    @JvmStatic fun e(): ImageVector = Icons.Filled.Info
    @JvmStatic fun h(): ImageVector = Icons.Filled.Lock
    @JvmStatic fun j(): ImageVector = Icons.Filled.Warning
}
