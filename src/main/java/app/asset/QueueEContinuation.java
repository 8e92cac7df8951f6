/*
 * Keeps RuleEvaluator.propagate's locals while it is suspended: a string, two ArrayLists, a
 * HashSet, two Serializable values and another string. invokeSuspend saves the result, sets
 * label's sign bit and calls propagate again with this object.
 */
package app.asset;

import app.evaluation.RuleEvaluator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;

public final class QueueEContinuation extends i6.c_2 {
    public ArrayList L$1;
    public HashSet L$2;
    public ArrayList L$3;
    public Serializable L$4;
    public Serializable L$5;
    public String L$6;
    public Object result;
    public int label;
    public String L$0;
    public final RuleEvaluator this$0;

    public QueueEContinuation(RuleEvaluator ruleEvaluator, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = ruleEvaluator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.propagate(null, this);
    }
}
