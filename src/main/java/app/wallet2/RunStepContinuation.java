package app.wallet2;

public final class RunStepContinuation extends i6.c_2 {
    public int label;
    public final SpendPreflight owner;
    public Object result;

    public RunStepContinuation(SpendPreflight spendPreflight, i6.c_2 continuation) {
        super(continuation);
        this.owner = spendPreflight;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters runPass with a null first argument. The resumed state comes from this
        // continuation.
        return this.owner.runPass(null, this);
    }
}
