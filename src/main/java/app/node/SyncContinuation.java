/*
 * Carries suspended state for WalletReconciler.sync between resumes: an iterator, the current
 * string, an index, the resume result and the label.
 */
package app.node;

import java.util.Iterator;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {

    public Iterator iterator;

    public String current;

    public Object result;

    public int label;

    public int index;

    public final WalletReconciler reconciler;

    public SyncContinuation(WalletReconciler reconciler, ContinuationImpl completion) {
        super(completion);
        this.reconciler = reconciler;
    }

    // Marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= -2147483648;
        // sync takes only the continuation, so the reconciler stored at construction is what
        // routes the resume back.
        return this.reconciler.sync(this);
    }
}
