// Stand-in for R8's r2.q_2: FragmentActivity's configuration (0) and new-intent (1) listeners, both noteStateNotSaved().
package r2

import androidx.core.util.Consumer

class q_2<T>(private val activity: Any, private val kind: Int) : Consumer<T> {
    override fun accept(value: T) {
        e2.r_2.of(activity)?.y()
    }
}
