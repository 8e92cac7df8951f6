// Stand-in for the readable R8 name filters.ComposedModifier = Compose's Composer.materialize (a modifier's composed parts).
package filters

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

object ComposedModifier {
    @JvmStatic fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
