/*
 * Carries suspended state for IconCacheKt.countMatchingFiles between resumes. It keeps the
 * function arguments block, transform, merge, filter and callback, plus loop state: the iterator,
 * the current output, index, count, matched and items. It also holds the resume result and the
 * label.
 */
package app.node;

import app.icons.IconCacheKt;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class ReconcileContinuation extends ContinuationImpl {

    public q6.e_2 block;

    public Function1 transform;

    public q6.f_2 merge;

    public q6.e_2 filter;

    public Function1 callback;

    public Iterator iterator;

    public OutputInfo output;

    public int index;

    public int count;

    public int matched;

    public Object result;

    public int label;

    public List items;

    // Marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= -2147483648;
        // All six leading arguments are null on resume; only this continuation is handed back.
        return IconCacheKt.countMatchingFiles(null, null, null, null, null, null, this);
    }

    public ReconcileContinuation(Continuation completion) {
        super(completion);
    }
}
