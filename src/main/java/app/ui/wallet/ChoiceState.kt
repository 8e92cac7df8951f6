package app.ui.wallet

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import app.settings.runComposable

/**
 * A composable body that [ThreadFeedLambda] builds by number, written from its call: kind 8 (primary the thread) is the
 * thread's feed button's icon, a reload arrow.
 */
class ChoiceState(@JvmField val primary: Any?, @JvmField val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        runComposable(p1 as Composer) { Icon(Icons.Filled.Refresh, "Reload thread") }
        return Unit
    }
}
