/*
 * Coroutine body that asks the native bridge for a new mnemonic sized from the view model's word
 * count and returns the bridge's result as the coroutine's value. invoke creates a fresh instance
 * and runs it straight through without suspending.
 */
package app.lock;

import kotlin.Unit;
import coroutines.internal.SuspendLambda;
import g6.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import io.calmetia.core.bridge.NativeBridge;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;

public final class GenerateMnemonicCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PinViewModel state;

    public GenerateMnemonicCoroutine(PinViewModel pinViewModel, Continuation continuation) {
        super(2, continuation);
        this.state = pinViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new GenerateMnemonicCoroutine(state, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unlike the bodies that return Unit, this invoke returns whatever invokeSuspend returns,
        // the mnemonic itself.
        return ((GenerateMnemonicCoroutine) create(obj, g6.c_2.of(obj2))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // 24 words need 256 bits of entropy, otherwise 128
        return NativeBridge.INSTANCE.generateMnemonic(state.wordCount == 24 ? 256 : 128);
    }
}
