/*
 * A two-argument suspend lambda that, given a transaction hash, asks NativeBridge for the outputs
 * recorded under it and returns true when there are none.
 */
package app.asset;

import io.calmetia.core.bridge.NativeBridge;

public final class NativeOutputsEmptyCheck extends i6.i_2 implements q6.e_2 {
    public Object L$0;
    public final AssetManager $repository;

    public NativeOutputsEmptyCheck(AssetManager assetRepository, g6.c_2 continuation) {
        super(2, continuation);
        this.$repository = assetRepository;
    }

    @Override
    public final g6.c_2 create(Object obj, g6.c_2 continuation) {
        // create makes a fresh instance bound to the same repository and stores the hash argument
        // in L$0, where invokeSuspend reads it.
        NativeOutputsEmptyCheck nativeOutputsEmptyCheck = new NativeOutputsEmptyCheck(this.$repository, continuation);
        nativeOutputsEmptyCheck.L$0 = obj;
        return nativeOutputsEmptyCheck;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke casts its first argument to String, so a non-String input throws
        // ClassCastException before create runs.
        return ((NativeOutputsEmptyCheck) create((String) obj, (g6.c_2) obj2)).invokeSuspend(c6.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String hash = (String) this.L$0;
        Object suspended = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(result);
        try {
            String[] outputsForHash = NativeBridge.INSTANCE.getTransactionOutputsForHash(hash);
            // Null and a zero-length array both count as empty. For example, an array with two
            // outputs yields false.
            result = outputsForHash == null || outputsForHash.length == 0;
        } catch (Throwable th) {
            // The caught Throwable goes to Y2.t_2.l; if that yields a kotlin.Result.Failure, the
            // lambda returns false, so a failing bridge reads as not empty.
            result = Y2.t_2.l(th);
        }
        Object value = result;
        if (result instanceof kotlin.Result.Failure) {
            value = Boolean.FALSE;
        }
        return value;
    }
}
