// Stand-in for R8's M2.e_2 = androidx.savedstate.SavedStateRegistry; f() registers a provider.
package M2

import androidx.savedstate.SavedStateRegistry

typealias e_2 = SavedStateRegistry

fun SavedStateRegistry.f(key: String, provider: SavedStateRegistry.SavedStateProvider) = registerSavedStateProvider(key, provider)
