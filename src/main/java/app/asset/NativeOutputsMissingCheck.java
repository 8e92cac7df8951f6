/*
 * A suspend lambda that takes a transaction hash and reports true only when NativeBridge returns
 * no output array for it at all.
 */
package app.asset;

import io.calmetia.core.bridge.NativeBridge;

public final class NativeOutputsMissingCheck extends i6.i_2 implements q6.e_2 {
    public Object L$0;
    public final AssetManager $repository;

    public NativeOutputsMissingCheck(AssetManager assetRepository, g6.c_2 continuation) {
        super(2, continuation);
        this.$repository = assetRepository;
    }

    @Override
    public final g6.c_2 create(Object obj, g6.c_2 continuation) {
        // create binds a new instance to the same repository and puts the hash in L$0 for
        // invokeSuspend.
        NativeOutputsMissingCheck nativeOutputsMissingCheck = new NativeOutputsMissingCheck(this.$repository, continuation);
        nativeOutputsMissingCheck.L$0 = obj;
        return nativeOutputsMissingCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NativeOutputsMissingCheck) create((String) obj, (g6.c_2) obj2)).invokeSuspend(c6.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String hash = (String) this.L$0;
        Object suspended = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(result);
        try {
            // A zero-length array counts as present here and yields false; only a null return
            // yields true.
            result = NativeBridge.INSTANCE.getTransactionOutputsForHash(hash);
        } catch (Throwable th) {
            result = Y2.t_2.l(th);
        }
        // If the bridge throws and Y2.t_2.l gives a kotlin.Result.Failure, the result becomes
        // null, so a failed lookup also reports true.
        if (result instanceof kotlin.Result.Failure) {
            result = null;
        }
        return Boolean.valueOf(result == null);
    }
}
