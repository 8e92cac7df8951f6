/*
 * Holds the spend-time collaborators: the given OutgoingTxStore and TransactionCache, a fresh
 * PreSpendCoroutine(1, null) as context, and the shared SpendPreflight.instance as dispatcher, so
 * every runtime built here shares one dispatcher.
 */
package app.wallet2;

public final class WalletRuntime {
    public final q6.c_2 context;
    public final SpendPreflight dispatcher;
    public final TransactionCache pins;
    public final OutgoingTxStore wallet;

    public WalletRuntime(ConnectionStore spendAuthViewModel, UtxoSource utxoSource, OutgoingTxStore securitySettingsScreenKt, TransactionCache transactionCache) {
        PreSpendCoroutine preSpendCoroutine = new PreSpendCoroutine(1, null);
        SpendPreflight spendPreflight = SpendPreflight.instance;
        this.wallet = securitySettingsScreenKt;
        this.pins = transactionCache;
        this.context = preSpendCoroutine;
        this.dispatcher = spendPreflight;
    }
}
