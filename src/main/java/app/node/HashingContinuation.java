/*
 * Carries suspended state for a WalletReconciler call between resumes: a byte array, an iterator,
 * a hash string, the resume result and the label. Resuming goes through the static
 * WalletReconciler.reconcile.
 */
package app.node;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HashingContinuation extends ContinuationImpl {

    public byte[] bytes;

    public Iterator iterator;

    public Object result;

    public int label;

    public String hash;

    public final WalletReconciler reconciler;

    public HashingContinuation(WalletReconciler reconciler, ContinuationImpl completion) {
        super(completion);
        this.reconciler = reconciler;
    }

    // Marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // On resume only the reconciler and this continuation are passed; the middle argument is
        // null.
        this.label |= -2147483648;
        return WalletReconciler.reconcile(this.reconciler, null, this);
    }
}
