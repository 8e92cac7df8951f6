/*
 * Coroutine body that forwards $address to the SendViewModel's onAddressChanged, but only when
 * y6.f_2.S returns false for it. create copies both fields for a new continuation.
 */
package app.wallet;

public final class ValidateAndSubmitCoroutine extends i6.i_2 implements q6.e_2 {
    public final String $address;
    public final SendViewModel $onReviewTransaction;

    public ValidateAndSubmitCoroutine(String str, SendViewModel sendViewModel, g6.c_2 continuation) {
        super(2, continuation);
        this.$address = str;
        this.$onReviewTransaction = sendViewModel;
    }

    @Override
    public final g6.c_2 create(Object value, g6.c_2 continuation) {
        return new ValidateAndSubmitCoroutine(this.$address, this.$onReviewTransaction, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke runs the body right away and returns the unit value, discarding the body's
        // result.
        ValidateAndSubmitCoroutine coroutine = (ValidateAndSubmitCoroutine) create(obj, g6.c_2.of(obj2));
        Object unit = c6.r_2.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutineSingletons = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(obj);
        String str = this.$address;
        // When S returns true, the view model is left untouched.
        if (!y6.f_2.S(str)) {
            this.$onReviewTransaction.onAddressChanged(str);
        }
        return c6.r_2.a;
    }
}
