/*
 * Carries the suspended state of WalletReconciler.collectUnique between resumes: the item list, a
 * LinkedHashSet that keeps insertion order and rejects duplicates, the resume result and the
 * label.
 */
package app.node;

import java.util.LinkedHashSet;
import java.util.List;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectUniqueContinuation extends ContinuationImpl {

    public List items;

    public Object result;

    public int label;

    public LinkedHashSet seen;

    public final WalletReconciler reconciler;

    public CollectUniqueContinuation(WalletReconciler reconciler, ContinuationImpl completion) {
        super(completion);
        this.reconciler = reconciler;
    }

    // Marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit of label flags a resume. collectUnique receives only this continuation.
        this.label |= -2147483648;
        return this.reconciler.collectUnique(this);
    }
}
