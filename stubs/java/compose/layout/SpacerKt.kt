// Stand-in for the readable R8 name compose.layout.SpacerKt = foundation-layout's Spacer, called as compiled.
package compose.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object SpacerKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun spacer(modifier: Modifier, composer: Composer) {
        val body: @Composable () -> Unit = { Spacer(modifier) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
