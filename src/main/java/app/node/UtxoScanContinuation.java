/*
 * Carries suspended state for IconCacheKt.resolveWalletStatuses between resumes. It keeps a block,
 * a transform, a filter, a list, a map, an iterator, the current UtxoEntry, a Pair and a
 * ScanSource, plus the resume result and the label.
 */
package app.node;

import app.icons.IconCacheKt;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class UtxoScanContinuation extends ContinuationImpl {

    public q6.e_2 block;

    public Function1 transform;

    public q6.e_2 filter;

    public ArrayList list;

    public HashMap map;

    public Iterator iterator;

    public UtxoEntry entry;

    public Pair pair;

    public Object result;

    public int label;

    public ScanSource source;

    // Marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= -2147483648;
        // The four leading arguments are null on resume; only this continuation is passed through.
        return IconCacheKt.resolveWalletStatuses(null, null, null, null, this);
    }

    public UtxoScanContinuation(Continuation completion) {
        super(completion);
    }
}
