package apps

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.card.UpdateCardLambda
import app.wallet2.AppUpdate

/**
 * The update card: the tree's card content ([UpdateCardLambda]: the release's version, the BETA line for a
 * pre-release, its notes, then Download, Details and Later) in a card. [onDismiss] closes it.
 */
@Composable
fun AppUpdateCard(update: AppUpdate, onDismiss: () -> Unit) {
    val context = LocalContext.current
    @Suppress("UNCHECKED_CAST")
    val content = remember(update, context, onDismiss) {
        UpdateCardLambda(update, context, onDismiss)
    } as @Composable ColumnScope.() -> Unit
    Card(content = content)
}
