// Stand-in for R8's r2.B_2 = FragmentManager as the merged FragmentActivity code drives it; each step hands on to the real FragmentController.
package r2

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentController
import androidx.fragment.app.FragmentManager
import java.io.FileDescriptor
import java.io.PrintWriter

class B_2(val manager: FragmentManager, private val controller: FragmentController?) {
    /** State saved (E), stopped (F) and the retained state's saved flag (L.g), as the caller sets them. */
    var E = false
    var F = false
    val L = NonConfig()
    val f = LayoutFactory()
    val c = Store()
    private var state = 0

    class NonConfig {
        var g = false
    }

    inner class LayoutFactory {
        fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? =
            controller?.onCreateView(parent, name, context, attrs)
    }

    inner class Store {
        fun t(): List<Fragment?> = manager.fragments
    }

    /** Moves the fragments to [newState]: 1 created, 4 activity created (or stopped when F is set), 5 started, 7 resumed. */
    fun t(newState: Int) {
        val c = controller ?: return
        when (newState) {
            1 -> c.dispatchCreate()
            4 -> if (F) c.dispatchStop() else c.dispatchActivityCreated()
            5 -> if (state > 5) c.dispatchPause() else c.dispatchStart()
            7 -> c.dispatchResume()
        }
        state = newState
    }

    fun x(allowStateLoss: Boolean): Boolean = controller?.execPendingActions() ?: false

    fun k() {
        controller?.dispatchDestroy()
    }

    /** A context-menu item reaches no fragment here: the item itself is not handed on. */
    fun i(): Boolean = false

    fun u(prefix: String, fd: FileDescriptor?, writer: PrintWriter, args: Array<out String>?) =
        manager.dump(prefix, fd, writer, args)
}
