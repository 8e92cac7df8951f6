/*
 * Coroutine body that asks the view model's pinManager to forget the peer at address, then
 * completes with Unit. create builds a fresh job holding the same view model and address, and
 * invoke chains create into invokeSuspend, so each run starts from that new instance.
 */
package app.settings;

public final class ForgetPeerJob extends coroutines.internal.SuspendLambda implements q6.Function2 {
    public final SettingsViewModel viewModel;
    public final String address;

    public ForgetPeerJob(SettingsViewModel viewModel, String address, g6.Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.address = address;
    }

    @Override // coroutines.internal.SuspendLambda
    public final g6.Continuation create(Object obj, g6.Continuation continuation) {
        return new ForgetPeerJob(this.viewModel, this.address, continuation);
    }

    @Override // q6.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ForgetPeerJob) create((A6.CoroutineScope) obj, (g6.Continuation) obj2)).invokeSuspend(c6.Unit.INSTANCE);
    }

    @Override // coroutines.internal.SuspendLambda
    public final Object invokeSuspend(Object result) {
        h6.CoroutineSingletons coroutineSingletons = h6.CoroutineSingletons.COROUTINE_SUSPENDED;
        Y2.t_2.V(result);
        // No suspension point follows, so the job finishes in this single step and never returns
        // COROUTINE_SUSPENDED.
        this.viewModel.pinManager.forgetPeer(this.address);
        return c6.Unit.INSTANCE;
    }
}
