/*
 * Carries suspended state for WalletReconciler.fetchWallet, keeping only the label, the resume
 * result and the reconciler. It saves no other values between resumes, and resuming calls
 * fetchWallet with this continuation alone.
 */
package app.node;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WalletFetchContinuation extends ContinuationImpl {

    public int label;

    public Object result;

    public final WalletReconciler reconciler;

    public WalletFetchContinuation(WalletReconciler reconciler, ContinuationImpl completion) {
        super(completion);
        this.reconciler = reconciler;
    }

    // Marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= -2147483648;
        return this.reconciler.fetchWallet(this);
    }
}
