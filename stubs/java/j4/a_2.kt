// Stand-in for R8's j4.a_2 = lifecycle's ViewModelProviderImpl: t(class, key) gets or creates the view model under key.
package j4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

class a_2(store: ViewModelStore, factory: ViewModelProvider.Factory, extras: CreationExtras) {
    private val provider = ViewModelProvider(store, factory, extras)

    fun <T : ViewModel> t(modelClass: KClass<T>, key: String): T = provider[key, modelClass.java]

    /** The same for a class known only as KClass<*> (it must be a ViewModel). */
    @JvmName("tAny")
    @Suppress("UNCHECKED_CAST")
    fun t(modelClass: KClass<*>, key: String): ViewModel = provider[key, modelClass.java as Class<ViewModel>]
}
