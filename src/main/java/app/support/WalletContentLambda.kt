package app.support

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.settings.runComposable

/** The thread card's button label ([app.ui.card.ForumCardLambda] kind 2, over its thread), written from that call. */
class WalletContentLambda(val entry: Any?, val kind: Int) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer) { Text("View thread") }
}
