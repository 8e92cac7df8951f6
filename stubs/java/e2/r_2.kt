// Stand-in for R8's e2.r_2 = FragmentController, built on a host (s); y() is noteStateNotSaved().
package e2

import androidx.fragment.app.FragmentController
import java.util.WeakHashMap

class r_2(val s: r2.r_2) {
    val controller: FragmentController = FragmentController.createController(s)

    init {
        s.V = r2.B_2(controller.supportFragmentManager, controller)
        synchronized(byActivity) { byActivity[s.activity] = this }
    }

    fun y() = controller.noteStateNotSaved()

    companion object {
        private val byActivity = WeakHashMap<Any, r_2>()

        /** The controller of [activity]'s fragments, for the activity's registered callbacks. */
        fun of(activity: Any): r_2? = synchronized(byActivity) { byActivity[activity] }
    }
}
