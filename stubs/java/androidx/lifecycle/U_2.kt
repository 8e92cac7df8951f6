// Stand-in for R8's androidx.lifecycle.U_2, FragmentActivity's saved-state provider (kind 3): before state is saved, the fragments go back to CREATED.
package androidx.lifecycle

import android.os.Bundle
import androidx.savedstate.SavedStateRegistry

class U_2(private val activity: Any, private val kind: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle {
        e2.r_2.of(activity)?.s?.V?.let { manager ->
            for (fragment in manager.c.t()) {
                val registry = fragment?.lifecycle as? LifecycleRegistry ?: continue
                if (registry.currentState.isAtLeast(Lifecycle.State.STARTED)) registry.currentState = Lifecycle.State.CREATED
            }
        }
        return Bundle()
    }
}
