/*
 * Resume state for RuleEvaluator.resolveBoolean, saving a string and an int across a suspension.
 * invokeSuspend stores the result, sets label's sign bit and calls resolveBoolean again with
 * itself.
 */
package app.asset;

import app.evaluation.RuleEvaluator;

public final class QueueAContinuation extends i6.c_2 {
    public int I$0;
    public Object result;
    public int label;
    public String L$0;
    public final RuleEvaluator this$0;

    public QueueAContinuation(RuleEvaluator ruleEvaluator, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = ruleEvaluator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveBoolean(null, 0, this);
    }
}
