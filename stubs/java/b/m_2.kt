// Stand-in for R8's b.m_2 = androidx.activity.ComponentActivity, under the member names the merged MainActivity calls.
package b

import android.content.Intent
import android.content.res.Configuration
import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.core.util.Consumer
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.savedstate.SavedStateRegistry

abstract class m_2 : ComponentActivity() {
    /** The saved-state controller; s is its registry. */
    val U: SavedState get() = SavedState(savedStateRegistry)

    class SavedState(val s: SavedStateRegistry)

    /** The new-intent listeners: add() registers one. */
    val b0: MutableCollection<Consumer<Intent>> = object : AbstractMutableCollection<Consumer<Intent>>() {
        private val added = ArrayList<Consumer<Intent>>()
        override val size: Int get() = added.size
        override fun iterator(): MutableIterator<Consumer<Intent>> = added.iterator()
        override fun add(element: Consumer<Intent>): Boolean {
            addOnNewIntentListener(element)
            return added.add(element)
        }
    }

    /** The activity's own default factory, before [e] can replace it. */
    val h0: Lazy<ViewModelProvider.Factory> = lazy { SavedStateViewModelFactory(application, this, intent?.extras) }

    fun k(listener: Consumer<Configuration>) = addOnConfigurationChangedListener(listener)

    fun l(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

    fun h(): ViewModelStore = viewModelStore

    fun f(): CreationExtras = defaultViewModelCreationExtras

    open fun e(): ViewModelProvider.Factory = h0.value

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() = e()
}
