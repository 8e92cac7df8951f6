/*
 * Resume state for RuleEvaluator.totalCount, saving a string and a UtxoRecord across a suspension.
 * invokeSuspend stores the result, sets label's sign bit and calls totalCount again with itself.
 */
package app.asset;

import app.evaluation.RuleEvaluator;

public final class QueueDContinuation extends i6.c_2 {
    public UtxoRecord L$1;
    public Object result;
    public int label;
    public String L$0;
    public final RuleEvaluator this$0;

    public QueueDContinuation(RuleEvaluator ruleEvaluator, i6.c_2 continuation) {
        super(continuation);
        this.this$0 = ruleEvaluator;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.totalCount(null, this);
    }
}
