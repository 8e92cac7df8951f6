package app.wallet

import app.jalvinix.ui.WalletOverlayLambda
import app.node.NodeCollector
import io.calmetia.ui.wallet.WalletViewModel

/** Coroutine body that runs [NodeCollector.collect] for the view model. */
class WalletCollectJob(private val viewModel: WalletViewModel) {
    suspend fun run() {
        // Returns only when collect returns.
        NodeCollector.collect(viewModel.application, WalletOverlayLambda(viewModel.dgbNodeClient, 22, viewModel.assetManager))
    }
}
