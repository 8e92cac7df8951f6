package app.wallet2;

public final class WalletRuntime {
    public final q6.c_2 context;
    public final SpendPreflight dispatcher;
    public final TransactionCache pins;
    public final SecuritySettingsScreenKt wallet;

    /**
     * Each runtime gets its own PreSpendCoroutine. The dispatcher is the single shared
     * SpendPreflight instance.
     */
    public WalletRuntime(SpendAuthViewModel spendAuthViewModel, UtxoSource utxoSource, SecuritySettingsScreenKt securitySettingsScreenKt, TransactionCache transactionCache) {
        PreSpendCoroutine preSpendCoroutine = new PreSpendCoroutine(1, null);
        SpendPreflight spendPreflight = SpendPreflight.INSTANCE;
        this.wallet = securitySettingsScreenKt;
        this.pins = transactionCache;
        this.context = preSpendCoroutine;
        this.dispatcher = spendPreflight;
    }
}
