// Stand-in for the R8 member names of Fragment and LifecycleRegistry that FragmentActivity's merged code reads.
package r2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

class HostRef(val W: Any)

class ViewOwner(owner: LifecycleOwner) {
    val U: LifecycleRegistry = owner.lifecycle as LifecycleRegistry

    fun d() {}
}

val Fragment.j0: HostRef? get() = host?.let { HostRef(it) }
/**
 * With no controller, this B_2 passes no state change on to child fragments and runs no pending
 * actions, unlike the real child manager.
 */
fun Fragment.j(): B_2 = B_2(childFragmentManager, null)
val Fragment.E0: ViewOwner? get() = if (view != null) ViewOwner(viewLifecycleOwner) else null
val Fragment.D0: LifecycleRegistry get() = lifecycle as LifecycleRegistry
val LifecycleRegistry.d: Lifecycle.State get() = currentState
fun LifecycleRegistry.u(state: Lifecycle.State) {
    currentState = state
}
fun LifecycleRegistry.s(event: Lifecycle.Event) = handleLifecycleEvent(event)
