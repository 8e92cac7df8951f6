/*
 * Event observer bound to one runtime and one event, forwarding each emitted value to a per-event
 * static handler. The selector decides how the incoming value is cast (String, Throwable,
 * ActionJob, TorCmdJob, lifecycle event, TorListeners or TorState) and how the captured runtime
 * and event are cast. Selectors 0 through 8 route to the service-factory driver's binder, any
 * other value to RealTorRuntime itself. A selector that does not match the objects given to the
 * constructor fails with ClassCastException on the first invoke(), not at construction.
 */
package app.wallet.collections;

import io.ixvilix.kmp.tor.runtime.AbstractTorRuntime;
import io.ixvilix.kmp.tor.runtime.ActionJob;
import io.ixvilix.kmp.tor.runtime.Lifecycle;
import io.ixvilix.kmp.tor.runtime.RuntimeEvent;
import io.ixvilix.kmp.tor.runtime.TorCmdJob;
import io.ixvilix.kmp.tor.runtime.TorListeners;
import io.ixvilix.kmp.tor.runtime.TorState;
import io.ixvilix.kmp.tor.runtime.core.Event;
import io.ixvilix.kmp.tor.runtime.core.OnEvent;
import io.ixvilix.kmp.tor.runtime.core.TorEvent;

public final class n_2 implements OnEvent {
    /**
     * The event this observer was built for, passed back to the handler alongside each emitted
     * value.
     */
    public final Event T;
    // Selects which event handler invoke() forwards to.
    public final int s;

    /**
     * Held as AbstractTorRuntime so the same class serves the driver and the plain runtime; each
     * branch downcasts it.
     */
    public final AbstractTorRuntime S;

    /**
     * The constructor checks only the AbstractTorRuntime and Event types; the narrower types are
     * enforced by the casts in invoke().
     */
    public n_2(AbstractTorRuntime abstractTorRuntime, Event event, int i) {
        this.s = i;
        this.S = abstractTorRuntime;
        this.T = event;
    }

    @Override // io.ixvilix.kmp.tor.runtime.core.OnEvent
    public final void invoke(Object obj) {
        switch (this.s) {
            // Selectors 0, 6, 7 and the default all receive a String, so the selector rather than
            // the value's type picks the handler.
            case 0:
                String output = (String) obj;
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.p((RealTorRuntime.RealServiceFactoryDriver) this.S, (TorEvent) this.T, output);
                return;
            case 1:
                Throwable error = (Throwable) obj;
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.g((RealTorRuntime.RealServiceFactoryDriver) this.S, (RuntimeEvent.ERROR) this.T, error);
                return;
            case 2:
                ActionJob actionJob = (ActionJob) obj;
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.f((RealTorRuntime.RealServiceFactoryDriver) this.S, (RuntimeEvent.EXECUTE.ACTION) this.T, actionJob);
                return;
            case 3:
                TorCmdJob cmdJob = (TorCmdJob) obj;
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.h((RealTorRuntime.RealServiceFactoryDriver) this.S, (RuntimeEvent.EXECUTE.CMD) this.T, cmdJob);
                return;
            case 4:
                Lifecycle.Event lifecycleEvent = (Lifecycle.Event) obj;
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.j((RealTorRuntime.RealServiceFactoryDriver) this.S, (RuntimeEvent.LIFECYCLE) this.T, lifecycleEvent);
                return;
            case 5:
                TorListeners listeners = (TorListeners) obj;
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.q((RealTorRuntime.RealServiceFactoryDriver) this.S, (RuntimeEvent.LISTENERS) this.T, listeners);
                return;
            case 6:
                String log = (String) obj;
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.e((RealTorRuntime.RealServiceFactoryDriver) this.S, (RuntimeEvent.LOG) this.T, log);
                return;
            case 7:
                String ready = (String) obj;
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.n((RealTorRuntime.RealServiceFactoryDriver) this.S, (RuntimeEvent.READY) this.T, ready);
                return;
            case 8:
                TorState state = (TorState) obj;
                RealTorRuntime.RealServiceFactoryDriver.ServiceFactoryBinder.a((RealTorRuntime.RealServiceFactoryDriver) this.S, (RuntimeEvent.STATE) this.T, state);
                return;
            // Reached for any selector outside 0 to 8; S must then be a RealTorRuntime rather than
            // the driver.
            default:
                String data = (String) obj;
                RealTorRuntime.d((RealTorRuntime) this.S, (TorEvent) this.T, data);
                return;
        }
    }
}
