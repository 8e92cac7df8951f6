// Stand-in for R8's merged X2.G_2: t = an icon getter (Add).
package X2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.ui.graphics.vector.ImageVector

object G_2 {
    @JvmStatic fun t(): ImageVector = Icons.Filled.Add
}
