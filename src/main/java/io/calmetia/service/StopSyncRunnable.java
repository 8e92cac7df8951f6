/*
 * Runnable whose behaviour is chosen by mode. Mode 0 asks NativeBridge to stop syncing and
 * swallows any Throwable, so a native failure cannot escape onto the running thread. Every other
 * mode returns without doing anything.
 */
package io.calmetia.service;

import io.calmetia.core.bridge.NativeBridge;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.ResultKt;

public final class StopSyncRunnable implements Runnable {
    public final int mode;

    public StopSyncRunnable(int i) {
        this.mode = i;
    }

    private final void noop() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    AtomicBoolean atomicBoolean = SyncService.serviceRunning;
                    // Failures are captured and dropped.
                    try {
                        NativeBridge.INSTANCE.stopSync();
                    } catch (Throwable e) {
                        // createFailure only wraps the throwable; the wrapper is dropped, so
                        // nothing is logged or rethrown.
                        ResultKt.createFailure(e);
                    }
                    return;
                }
            default:
                return;
        }
    }
}
