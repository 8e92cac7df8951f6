// Stand-in: Spacer(modifier) under a readable name.
package layout

import androidx.compose.ui.Modifier
import runtime.GroupComposer

object Spacers {
    @JvmStatic
    fun spacer(modifier: Modifier, composer: GroupComposer) = f0.e_2.a(modifier, composer.composer)
}
