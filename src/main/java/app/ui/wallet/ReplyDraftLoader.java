/*
 * Coroutine body that, when launched, prepares the view model's source cache and copies a stored
 * draft into the text state. create binds a new copy to each continuation, and invoke runs that
 * copy straight through and returns Unit.
 */
package app.ui.wallet;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/// Seeds the source cache once with a positive thread id, then restores the
/// stored draft for the slot and clears the error state.
public final class ReplyDraftLoader extends SuspendLambda implements Function2 {
    public final AssetViewModel owner;
    public final Long threadId;
    public final int slot;
    public final y0.W_2 textState;
    public final y0.W_2 errorState;

    public ReplyDraftLoader(AssetViewModel owner, Long threadId, int slot,
            y0.W_2 textState, y0.W_2 errorState, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
        this.threadId = threadId;
        this.slot = slot;
        this.textState = textState;
        this.errorState = errorState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReplyDraftLoader(owner, threadId, slot, textState, errorState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReplyDraftLoader loader = (ReplyDraftLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        Y2.t_2.V(result);
        // The seeded flag lives on the shared cache, so only the first loader sets seedId; later
        // loaders with another thread id leave it unchanged.
        if (!owner.sourceCache.seeded) {
            owner.sourceCache.seeded = true;
            // A null, 0 or negative id is stored as null; an id of 42 is stored as 42.
            owner.sourceCache.seedId = threadId == null || threadId.longValue() <= 0L ? null : threadId;
        }
        String draft = owner.sourceCache.load(slot);
        // When the slot has no stored draft, both states keep their current values.
        if (draft != null) {
            textState.setValue(draft);
            errorState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
