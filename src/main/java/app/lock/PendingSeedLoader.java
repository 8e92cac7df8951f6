/*
 * Coroutine body that starts mnemonic generation only when the view model holds no words yet: it
 * stores the requested word count and launches a GenerateMnemonicJob on the view model's scope.
 * invoke runs it straight through on a fresh copy and returns Unit without waiting for the
 * launched job.
 */
package app.lock;

import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import coroutines.internal.SuspendLambda;
import g6.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import app.support.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;

public final class PendingSeedLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PinViewModel viewModel;
    public final int targetState;

    public PendingSeedLoader(PinViewModel viewModel, int targetState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.targetState = targetState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PendingSeedLoader(viewModel, targetState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PendingSeedLoader loader = (PendingSeedLoader) create((CoroutineScope) obj, g6.c_2.of(obj2));
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PinViewModel pinViewModel = this.viewModel;
        // With words already present nothing changes, not even wordCount, so repeated calls keep
        // the existing words.
        if (pinViewModel.items.isEmpty()) {
            // Written before the launch, so the new count is already stored when the job starts.
            pinViewModel.wordCount = targetState;
            CoroutineBuilders.launch(ViewModelKt.getViewModelScope(pinViewModel), null, null, new GenerateMnemonicJob(pinViewModel), 3);
        }
        return Unit.INSTANCE;
    }
}
