// Stand-in for R8's bag s6.a_2: z/Z get and set a view's saved-state registry owner.
package s6

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

object a_2 {
    @JvmStatic
    fun z(view: View): SavedStateRegistryOwner? = view.findViewTreeSavedStateRegistryOwner()

    @JvmStatic
    fun Z(view: View, owner: SavedStateRegistryOwner) = view.setViewTreeSavedStateRegistryOwner(owner)
}
