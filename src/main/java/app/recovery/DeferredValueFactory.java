/*
 * Produces a value on demand, chosen by the integer n fixed at construction, so one class serves
 * many deferred values. Each invoke call runs only the branch for n. The branches build an initial
 * recovery state, query or drive the native bridge, look up SQLiteDatabase methods by reflection,
 * or return constants. From 13 onward, each branch returns the result of a single static factory
 * call. Any n outside 0 to 28 falls to the default branch.
 */
package app.recovery;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import kotlin.jvm.functions.Function0;
import core.LazyValue;
import kotlin.Unit;
import database.ReflectionCache;
import io.calmetia.core.bridge.NativeBridge;
import io.ixvilix.kmp.process.internal.JvmProcess;
import io.ixvilix.kmp.process.internal.PID;
import io.ixvilix.kmp.process.internal.PlatformBuilder;
import io.ixvilix.kmp.tor.common.core.internal._NonNativePlatformKt;
import io.ixvilix.kmp.tor.resource.noexec.tor.internal._NoExecPlatformKt;
import io.ixvilix.kmp.tor.runtime.TorRuntime;
import io.ixvilix.kmp.tor.runtime.core.OnEvent;
import io.ixvilix.kmp.tor.runtime.core.config.TorOption;
import io.ixvilix.kmp.tor.runtime.core.config.builder.BuilderScopeHS;
import io.ixvilix.kmp.tor.runtime.core.ctrl.Reply;
import io.ixvilix.kmp.tor.runtime.core.internal.ExecutorMainInternal;
import io.ixvilix.kmp.tor.runtime.core.internal.GE;
import runtime.Sentinel;
import runtime.StateFunctions;

import java.lang.reflect.Method;

/**
 * Anonymous {@code Function0} / lazy initializers collapsed to one method parameterized by
 * the originating site.
 */
public final class DeferredValueFactory implements Function0 {

    /**
     * Never changes after construction, so repeated invoke calls on one object always take the
     * same branch, though the values they return may differ.
     */
    public final int n;

    public DeferredValueFactory(int n) {
        this.n = n;
    }

    @Override
    public Object invoke() {
        switch (n) {
            case 0:
                // The state built here starts at ThisWallet.
                return StateFunctions.createState(RecoveryTarget.ThisWallet, Sentinel.Structural);
            case 1:
                // Cases 1 and 2 make the identical call with arguments 0 and 2.
                return NativeBridge.INSTANCE.getReceiveAddress(0, 2);
            case 2:
                return NativeBridge.INSTANCE.getReceiveAddress(0, 2);
            case 3:
                return Unit.INSTANCE;
            case 4: {
                Method m = null;
                try {
                    // Looks up the no-argument getThreadSession method and makes it accessible.
                    // Any Throwable, whether from a missing method or a refused access change,
                    // leaves m null, so the caller gets null.
                    Method h = SQLiteDatabase.class.getDeclaredMethod("getThreadSession", new Class<?>[0]);
                    h.setAccessible(true);
                    m = h;
                } catch (Throwable ignored) {
                    // Not available on this platform; null is returned.
                }
                return m;
            }
            case 5: {
                Method m = null;
                try {
                    // Reads the method lazily cached in ReflectionCache.beginTransaction and
                    // searches its return type for a beginTransaction overload taking int,
                    // SQLiteTransactionListener, int and CancellationSignal. A null cached method,
                    // a null return type, a failed cast or any other Throwable all yield null.
                    Method h = (Method) ((LazyValue) ReflectionCache.beginTransaction).getValue();
                    if (h != null) {
                        Class<?> cls = h.getReturnType();
                        if (cls != null) {
                            m = cls.getDeclaredMethod("beginTransaction", new Class<?>[]{Integer.TYPE, SQLiteTransactionListener.class, Integer.TYPE, CancellationSignal.class});
                        }
                    }
                } catch (Throwable ignored) {
                    // Not available on this platform; null is returned.
                }
                return m;
            }
            case 6:
                return _NoExecPlatformKt.a();
            case 7:
                return _NoExecPlatformKt.d();
            case 8:
                return Boolean.TRUE;
            case 9: {
                NativeBridge bridge = NativeBridge.INSTANCE;
                // Sync is stopped before the session is locked. Case 12 restarts sync on its own
                // without touching the lock.
                bridge.stopSync();
                bridge.lockSession();
                return Unit.INSTANCE;
            }
            case 10:
                return NativeBridge.INSTANCE.isWalletLoaded();
            case 11:
                return NativeBridge.INSTANCE.getAllTransactionHashes();
            case 12:
                NativeBridge.INSTANCE.startSync();
                return Unit.INSTANCE;
            case 13:
                return JvmProcess.e();
            case 14:
                return PID.d();
            case 15:
                return PID.a();
            case 16:
                return PID.b();
            case 17:
                return PID.c();
            case 18:
                return PID.e();
            case 19:
                return PlatformBuilder.d();
            case 20:
                return PlatformBuilder.b();
            case 21:
                return PlatformBuilder.a();
            case 22:
                return _NonNativePlatformKt.a();
            case 23:
                return TorRuntime.Environment.b();
            case 24:
                return OnEvent.Executor.Main.a();
            case 25:
                return TorOption.a();
            case 26:
                return BuilderScopeHS.b();
            case 27:
                return Reply.Success.a();
            case 28:
                return ExecutorMainInternal.a();
            // Negative n, and n of 29 or more, reach this branch.
            default:
                return GE.PreComp.a();
        }
    }
}
