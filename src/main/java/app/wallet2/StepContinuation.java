/*
 * Captures a suspended WalletManager.runPurge call: invokeSuspend stores the resumed value in
 * result, sets label's top bit and re-enters runPurge with this same continuation.
 */
package app.wallet2;

public final class StepContinuation extends i6.c_2 {
    public Object result;
    public final WalletManager state;
    public int label;
    public WipeReport report;

    public StepContinuation(WalletManager walletManager, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.state = walletManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.state.runPurge(this);
    }
}
