// Stand-ins for the R8 names of androidx.activity's edge-to-edge parts: SystemBarStyle (F_2), its dark-mode check (E_2.T) and scrims (o_2), and the per-SDK helpers (p_2..s_2), which hand on to enableEdgeToEdge.
package b

import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import android.view.View
import android.view.Window
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.activity.contextaware.OnContextAvailableListener
import android.content.Context

fun F_2(lightScrim: Int, darkScrim: Int, detectDarkMode: (Resources) -> Boolean): SystemBarStyle =
    SystemBarStyle.auto(lightScrim, darkScrim, detectDarkMode)

object E_2 {
    @JvmField
    val T: (Resources) -> Boolean = { resources ->
        (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
    }
}

object o_2 {
    /** The default light and dark scrims of the navigation bar. */
    @JvmField
    val a = Color.argb(0xe6, 0xFF, 0xFF, 0xFF)
    @JvmField
    val b = Color.argb(0x80, 0x1b, 0x1b, 0x1b)
}

open class p_2 {
    fun b(statusBarStyle: SystemBarStyle, navigationBarStyle: SystemBarStyle, window: Window, view: View, statusBarIsDark: Boolean, navigationBarIsDark: Boolean) {
        (window.context as? ComponentActivity)?.enableEdgeToEdge(statusBarStyle, navigationBarStyle)
    }

    /** The cutout mode is set by enableEdgeToEdge itself. */
    fun a(window: Window) {}
}

class q_2 : p_2()
class r_2 : p_2()
class s_2 : p_2()

/** FragmentActivity's context listener (kind 1): attaches the fragment host. */
class f_2(private val activity: Any, private val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        e2.r_2.of(activity)?.controller?.attachHost(null)
    }
}
