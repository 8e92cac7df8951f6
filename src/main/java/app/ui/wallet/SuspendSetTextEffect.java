/*
 * A coroutine body that calls selectAsset once on the captured AssetViewModel with the captured
 * text, then completes. invoke builds a fresh copy through create for the given scope and
 * continuation and runs invokeSuspend directly with Unit. The call therefore happens within the
 * invoke call itself, and invoke always returns Unit.
 */
package app.ui.wallet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendSetTextEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssetViewModel viewModel;
    public final String text;

    public SuspendSetTextEffect(AssetViewModel viewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SuspendSetTextEffect(this.viewModel, this.text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendSetTextEffect inserted = (SuspendSetTextEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        inserted.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object v = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the resumed result is a failure, this rethrows it before selectAsset runs.
        ResultKt.throwOnFailure(result);
        viewModel.selectAsset(text);
        return Unit.INSTANCE;
    }
}
