/*
 * Suspend lambda of one argument that asks NativeBridge for the serialized transaction of the
 * captured hash and yields null on failure. invoke first builds a fresh instance bound to the
 * given continuation through create, then runs that instance's body once with Unit.
 */
package app.node;

import io.calmetia.core.bridge.NativeBridge;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class SerializedTxLambda extends SuspendLambda implements Function1 {

    public final WalletReconciler reconciler;

    public final String hash;

    public SerializedTxLambda(WalletReconciler reconciler, String hash, Continuation completion) {
        super(1, completion);
        this.reconciler = reconciler;
        this.hash = hash;
    }

    @Override
    public final Continuation create(Continuation completion) {
        return new SerializedTxLambda(this.reconciler, this.hash, completion);
    }

    @Override
    public final Object invoke(Object p1) {
        // p1 is the completion continuation. create copies the captured reconciler and hash, so
        // each call runs on its own instance.
        return ((SerializedTxLambda) create((Continuation) p1)).invokeSuspend(Unit.INSTANCE);
    }

    // Returns null when the native lookup throws.
    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if this lambda was resumed with a failure, before any lookup starts.
        ResultKt.throwOnFailure($result);
        String hash = this.hash;
        Object serializedTransactionForHash;
        try {
            serializedTransactionForHash = NativeBridge.INSTANCE.getSerializedTransactionForHash(hash);
        } catch (Throwable th) {
            // Throwable is caught, not just Exception, so errors raised on the native side are
            // also turned into a null result.
            serializedTransactionForHash = ResultKt.createFailure(th);
        }
        return serializedTransactionForHash instanceof Result.Failure ? null : serializedTransactionForHash;
    }
}
