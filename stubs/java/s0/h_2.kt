// Stand-in for R8's s0.h_2, a material-icons facade bag: getters hand on to the served icons (h Cancel, i RadioButtonUnchecked, k ThumbUp, l Payments, m QrCode);
// fields = the caches the app's inline-built icons are kept in.
package s0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

object h_2 {
    @JvmStatic fun h(): ImageVector = Icons.Filled.Cancel
    @JvmStatic fun i(): ImageVector = Icons.Filled.RadioButtonUnchecked
    @JvmStatic fun k(): ImageVector = Icons.Filled.ThumbUp
    @JvmStatic fun l(): ImageVector = Icons.Filled.Payments
    @JvmStatic fun m(): ImageVector = Icons.Filled.QrCode
}
