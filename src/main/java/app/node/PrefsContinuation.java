/*
 * Carries suspended state for HistoryImporter.importHistory between resumes. It keeps a callback,
 * SharedPreferences, a Context, a reconciler and three int counters, alongside the resume result
 * and the label.
 */
package app.node;

import android.content.Context;
import android.content.SharedPreferences;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;

public final class PrefsContinuation extends ContinuationImpl {

    public Function1 callback;

    public SharedPreferences sharedPreferences;

    public WalletReconciler reconciler;

    public int index;

    public int count;

    public int total;

    public Object result;

    public int label;

    public Context context;

    public final HistoryImporter importer;

    public PrefsContinuation(HistoryImporter importer, ContinuationImpl completion) {
        super(completion);
        this.importer = importer;
    }

    // Marks the continuation as resumed and re-enters the suspending call.
    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= -2147483648;
        // The first two arguments are passed as null. The earlier inputs survive only in this
        // object's fields.
        return this.importer.importHistory(null, null, this);
    }
}
