// Stand-in for R8's W4.f_2 = Hilt's HiltViewModelFactory; the real one builds the view models.
package W4

import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory

class f_2(keys: Map<Class<*>, Any>, delegateFactory: ViewModelProvider.Factory, builder: ViewModelComponentBuilder) :
    ViewModelProvider.Factory by HiltViewModelFactory(
        @Suppress("UNCHECKED_CAST") (keys as Map<Class<*>, Boolean>), delegateFactory, builder
    )
