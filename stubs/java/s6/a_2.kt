// Stand-in for R8's bag s6.a_2: z/Z get and set a view's saved-state registry owner; E = an icon getter (Reply).
package s6

import android.view.View
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Reply
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

object a_2 {
    @JvmStatic
    fun z(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()

    @JvmStatic
    fun Z(view: View, owner: SavedStateRegistryOwner) = view.setViewTreeSavedStateRegistryOwner(owner)

    @JvmStatic
    fun E(): ImageVector = Icons.AutoMirrored.Filled.Reply
}
