/*
 * Carries suspended state for IconTraversal.traverseIcons between resumes. It keeps a block, a
 * running ClassTotal, a totals map with its iterator, the current UtxoEntry, a long sum, an int
 * count and an int array counter.
 */
package app.node;

import app.icons.IconTraversal;
import java.util.Iterator;
import java.util.Map;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class TotalsContinuation extends ContinuationImpl {

    public q6.e_2 block;

    public ClassTotal total;

    public Map totals;

    public Iterator iterator;

    public UtxoEntry value;

    public long sum;

    public int count;

    public Object result;

    public int label;

    public int[] counter;

    // Marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= -2147483648;
        // On resume the four reference arguments are null and the long argument is 0.
        return IconTraversal.traverseIcons(null, null, null, null, 0L, this);
    }

    public TotalsContinuation(Continuation completion) {
        super(completion);
    }
}
