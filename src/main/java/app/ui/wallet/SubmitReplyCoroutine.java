/*
 * Coroutine body that passes a captured text to the view model's selectAsset when launched. create
 * binds a fresh copy to each continuation, and invoke runs that copy through without suspending
 * and returns Unit.
 */
package app.ui.wallet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubmitReplyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AssetViewModel owner;
    public final String text;

    public SubmitReplyCoroutine(AssetViewModel owner, String str, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SubmitReplyCoroutine(owner, text, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SubmitReplyCoroutine coroutine = (SubmitReplyCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y2.t_2.V(result);
        // selectAsset is an ordinary call, so it completes inside invoke; the text is handed over
        // exactly as captured at construction, with no trimming or checks here.
        owner.selectAsset(text);
        return Unit.INSTANCE;
    }
}
