/*
 * A coroutine body that copies the captured text into a MutableState and clears an error state,
 * but only when the text has non-whitespace content. invoke makes a fresh copy through create and
 * runs invokeSuspend at once with Unit, returning Unit without suspending.
 */
package app.ui.wallet;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class SuspendSetValuesEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String text;
    public final MutableState textState;
    /**
     * Set to null whenever non-blank text is accepted.
     */
    public final MutableState errorState;

    public SuspendSetValuesEffect(String str, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.text = str;
        this.textState = mutableState;
        this.errorState = mutableState2;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState state = this.textState;
        MutableState onError = this.errorState;
        return new SuspendSetValuesEffect(this.text, state, onError, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SuspendSetValuesEffect inserted = (SuspendSetValuesEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        inserted.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object v = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        String value = text;
        // Empty or whitespace-only text, such as "  ", changes neither state. Text such as "abc"
        // sets textState to "abc" and errorState to null.
        if (!StringsKt.isBlank(value)) {
            textState.setValue(value);
            errorState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
