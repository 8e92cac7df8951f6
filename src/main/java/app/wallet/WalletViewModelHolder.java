/*
 * Wraps one WalletViewModel in a final field set once at construction.
 */
package app.wallet;

import io.calmetia.ui.wallet.WalletViewModel;

public final class WalletViewModelHolder {
    public final WalletViewModel viewModel;

    public WalletViewModelHolder(w2.g_2 repositoryProvider, WalletViewModel walletViewModel) {
        this.viewModel = walletViewModel;
    }
}
