// Stand-ins for R8-renamed androidx.lifecycle names: Lifecycle.Event (n_2), Lifecycle.State (o_2), LifecycleRegistry (x_2), ViewModelProvider.Factory (g0_2), and the bag Y_2 (viewModelScope, view-tree owners).
package androidx.lifecycle

import android.view.View
import kotlinx.coroutines.CoroutineScope

typealias n_2 = Lifecycle.Event
typealias o_2 = Lifecycle.State
typealias x_2 = LifecycleRegistry
typealias g0_2 = ViewModelProvider.Factory

object Y_2 {
    @JvmStatic
    fun j(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun f(view: View): LifecycleOwner? = view.findViewTreeLifecycleOwner()

    @JvmStatic
    fun l(view: View, owner: LifecycleOwner) = view.setViewTreeLifecycleOwner(owner)

    @JvmStatic
    fun g(view: View): ViewModelStoreOwner? = view.findViewTreeViewModelStoreOwner()

    @JvmStatic
    fun m(view: View, owner: ViewModelStoreOwner) = view.setViewTreeViewModelStoreOwner(owner)
}

// HasDefaultViewModelProviderFactory (j: e() = its factory), ViewModelStore (j0_2), ViewModelStoreOwner (k0_2: h() = its store).
typealias j = HasDefaultViewModelProviderFactory
typealias j0_2 = ViewModelStore
typealias k0_2 = ViewModelStoreOwner

fun ViewModelStoreOwner.h(): ViewModelStore = viewModelStore

fun HasDefaultViewModelProviderFactory.e(): ViewModelProvider.Factory = defaultViewModelProviderFactory
