package app.wallet2;

/** The pre-spend pass as a suspend lambda (arity 1, the continuation): runs preSpendCoroutine once. */
public final class PreSpendCoroutine extends i6.i_2 implements q6.c_2 {
    public int label;

    public PreSpendCoroutine(int arity, g6.c_2 continuation) {
        super(arity, continuation);
    }

    @Override
    public final g6.c_2 create(g6.c_2 continuation) {
        return new PreSpendCoroutine(1, continuation);
    }

    @Override
    public final Object invoke(Object continuation) {
        return ((PreSpendCoroutine) create(g6.c_2.of(continuation))).invokeSuspend(c6.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(obj);
        // A resumed pass has finished; only the first entry starts it.
        if (this.label == 0) {
            this.label = 1;
            if (PreSpendCoroutineKt.preSpendCoroutine(this) == suspended) {
                return suspended;
            }
        }
        return c6.r_2.a;
    }
}
