/*
 * Draws a wallet row by itemKind. Kind 0 shows an action row whose click runs a fast rescan and
 * whose dismiss opens ExternalLauncher. Other kinds show an option button that retries sync via
 * Tor.
 */
package app.wallet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import io.calmetia.ui.wallet.WalletViewModel
import io.calmetia.ui.wallet.showActionRow
import io.calmetia.ui.wallet.showOptionButton

class WalletItemLambda(
    private val viewModel: WalletViewModel,
    private val itemKind: Int
) {
    @Composable
    operator fun invoke() {
        if (itemKind == 0) {
            // remember keyed on viewModel keeps the same callback instances across recompositions
            // until the view model changes.
            showActionRow(
                onClick = remember(viewModel) { WalletActionLambda(viewModel, 3) },
                onDismiss = remember(viewModel) { WalletActionLambda(viewModel, 4) }
            )
            return
        }
        showOptionButton(
            onClick = remember(viewModel) { WalletActionLambda(viewModel, 2) }
        )
    }
}
