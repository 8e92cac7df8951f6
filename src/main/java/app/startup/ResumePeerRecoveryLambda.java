/*
 * Coroutine body that restarts SyncService in the foreground when the native layer reports exactly
 * zero peers and Tor is neither connected nor bootstrapping. A failed peer query yields -1, which
 * skips the restart just as a positive count does. Errors from starting the service are logged and
 * swallowed, so every path returns the unit value.
 */
package app.startup;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import app.tor.Bootstrapping;
import app.tor.Connected;
import app.tor.StateBase;
import io.calmetia.MainActivity;
import io.calmetia.core.bridge.NativeBridge;
import io.calmetia.service.SyncService;

public final class ResumePeerRecoveryLambda extends i6.i_2 implements q6.e_2 {
    public final MainActivity activity;
    public Object scope;

    public ResumePeerRecoveryLambda(MainActivity activity, g6.c_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    @Override
    public final g6.c_2 create(Object value, g6.c_2 completion) {
        ResumePeerRecoveryLambda lambda = new ResumePeerRecoveryLambda(activity, completion);
        lambda.scope = value;
        return lambda;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ResumePeerRecoveryLambda) create((kotlinx.coroutines.CoroutineScope) value, (g6.c_2) completion)).invokeSuspend(c6.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scope;
        Object coroutineSingletons = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(result);
        int peerCount;
        try {
            peerCount = NativeBridge.INSTANCE.getPeerCount();
        } catch (Throwable th) {
            // -1 is used only to avoid matching zero, so a failing query never triggers a restart.
            peerCount = -1;
        }
        StateBase sendMode = activity.getTorManager().getStateView().getValue();
        // Tor counts as active only when it is enabled and its state is Connected or
        // Bootstrapping; an enabled Tor in any other state still allows the restart.
        boolean sendModeHasIntent = activity.getTorManager().isEnabled() && (sendMode instanceof Connected || (sendMode instanceof Bootstrapping));
        // Example: peerCount 0 with Tor disabled falls through to the restart, while peerCount 3,
        // or -1 after a failure, returns at once.
        if (peerCount != 0 || sendModeHasIntent) {
            return c6.r_2.a;
        }
        Context context = (Context) activity;
        android.util.Log.i("MainActivity", "onResume with peerCount=0 — re-kicking SyncService for full recovery");
        try {
            context.startForegroundService(new Intent(context, SyncService.class));
            return c6.r_2.a;
        } catch (Throwable th2) {
            try {
                android.util.Log.e("MainActivity", "startSyncService: startForegroundService threw", th2);
                return c6.r_2.a;
            } catch (Throwable th3) {
                // If logging itself throws, the exception is passed to Y2.t_2.l and the result is
                // dropped.
                Y2.t_2.l(th3);
                return c6.r_2.a;
            }
        }
    }
}
