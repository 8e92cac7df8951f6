// Stand-in for R8's s0.a_2, a material-icons facade bag: getters hand on to the served icons (f ArrowDownward, g Done, h Language, i Error);
// fields = the caches the app's inline-built icons are kept in.
package s0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.*
import androidx.compose.ui.graphics.vector.ImageVector

object a_2 {
    @JvmField var c: ImageVector? = null
    @JvmStatic fun f(): ImageVector = Icons.Filled.ArrowDownward
    @JvmStatic fun g(): ImageVector = Icons.Filled.Done
    @JvmStatic fun h(): ImageVector = Icons.Filled.Language
    @JvmStatic fun i(): ImageVector = Icons.Filled.Error
}
