/*
 * Coroutine body that turns $percent into a positive long and hands it to applyPercentAmount on
 * the SendViewModel. create copies both fields into a fresh instance for a new continuation, and
 * invoke builds one and runs its body at once.
 */
package app.wallet;

public final class ParseAmountCoroutine extends i6.i_2 implements q6.e_2 {
    public final String $percent;
    public final SendViewModel $repository;

    public ParseAmountCoroutine(String str, SendViewModel sendViewModel, g6.c_2 continuation) {
        super(2, continuation);
        this.$percent = str;
        this.$repository = sendViewModel;
    }

    @Override
    public final g6.c_2 create(Object value, g6.c_2 continuation) {
        return new ParseAmountCoroutine(this.$percent, this.$repository, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is dropped; invoke always returns the unit value.
        ParseAmountCoroutine coroutine = (ParseAmountCoroutine) create(obj, g6.c_2.of(obj2));
        Object unit = c6.r_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(obj);
        Number number = (Number) y6.m_2.F(this.$percent);
        Number numberValueOf = null;
        if (number != null) {
            // Zero and negatives are discarded. If y6.m_2.F yields 25, the call gets 25L; if it
            // yields 0, -3 or null, nothing happens.
            if (!(number.longValue() > 0)) {
                number = null;
            }
            if (number != null) {
                numberValueOf = Long.valueOf(number.longValue());
            }
        }
        if (numberValueOf != null) {
            this.$repository.applyPercentAmount(numberValueOf.longValue());
        }
        return c6.r_2.a;
    }
}
