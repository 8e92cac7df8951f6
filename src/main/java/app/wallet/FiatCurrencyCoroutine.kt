/*
 * Reads the wallet config's fiat currency through the view model's DAO, or null when the config is
 * missing or anything throws.
 */
package app.wallet

import io.calmetia.ui.wallet.WalletViewModel

suspend fun FiatCurrencyCoroutine(viewModel: WalletViewModel): String? {
    return try {
        val dao = viewModel.walletConfigDao
        val config = dao.getWalletConfig()
        config?.fiatCurrency
    } catch (e: Throwable) {
        null
    }
}
