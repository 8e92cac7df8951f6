// Stand-in for R8's r2.r_2 = FragmentActivity.HostCallbacks: an activity's fragment host; V is its fragment manager.
package r2

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentHostCallback
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

/**
 * onFindViewById is not overridden here, so container ids find no view, unlike FragmentActivity's
 * HostCallbacks, which searches the activity.
 */
class r_2(val activity: ComponentActivity) :
    FragmentHostCallback<ComponentActivity>(activity, Handler(Looper.getMainLooper()), 0),
    ViewModelStoreOwner, SavedStateRegistryOwner {
    lateinit var V: B_2

    override fun onGetHost(): ComponentActivity = activity
    override fun onGetLayoutInflater(): LayoutInflater = activity.layoutInflater.cloneInContext(activity)
    override val viewModelStore: ViewModelStore get() = activity.viewModelStore
    override val savedStateRegistry: SavedStateRegistry get() = activity.savedStateRegistry
    override val lifecycle: Lifecycle get() = activity.lifecycle
}
