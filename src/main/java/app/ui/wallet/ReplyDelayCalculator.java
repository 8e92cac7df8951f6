/*
 * Builds a Long from a flag and a text for one of two view models: kind 0 works with an
 * AssetViewModel, and any other kind with a SendViewModel. invoke starts from a fresh instance,
 * stores the flag and text in its fields and runs invokeSuspend at once. That body only computes
 * and returns, so the call completes without suspending.
 */
package app.ui.wallet;

import app.uri.AmountFormat;
import app.wallet.SendViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/// Yields the parsed amount when the flag is set (0 if it does not parse),
/// otherwise the view model's stored value.
public final class ReplyDelayCalculator extends SuspendLambda implements Function3 {
    public boolean flag;
    public String value;
    public final int kind;
    /**
     * Held as the common lifecycle type and cast back by kind, so the kind given to the
     * constructor must match the view model passed, or the cast throws ClassCastException.
     */
    public final androidx.lifecycle.e0_2 owner;

    public ReplyDelayCalculator(androidx.lifecycle.e0_2 doorbell, Continuation value, int type) {
        super(3, value);
        this.kind = type;
        this.owner = doorbell;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str = (String) obj2;
                Continuation continuation = (Continuation) obj3;
                ReplyDelayCalculator aVar = new ReplyDelayCalculator((AssetViewModel) owner, continuation, 0);
                aVar.flag = booleanValue;
                aVar.value = str;
                return aVar.invokeSuspend(Unit.INSTANCE);
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                String str2 = (String) obj2;
                Continuation continuation2 = (Continuation) obj3;
                ReplyDelayCalculator aVar2 = new ReplyDelayCalculator((SendViewModel) owner, continuation2, 1);
                aVar2.flag = booleanValue2;
                aVar2.value = str2;
                return aVar2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Starts at 0, which is what an enabled flag with text that does not parse yields.
        long j = 0;
        androidx.lifecycle.e0_2 doorbell = owner;
        switch (this.kind) {
            case 0:
                boolean z = this.flag;
                String al = this.value;
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Y2.t_2.V(result);
                // Example: with the flag on, text parsing to 2500 gives 2500 and unparseable text
                // gives 0; with the flag off the result is staleTimeout, whatever the text.
                if (!z) {
                    j = ((AssetViewModel) doorbell).staleTimeout;
                } else {
                    Long parseSats = AmountFormat.parseSats(al);
                    if (parseSats != null) {
                        j = parseSats.longValue();
                    }
                }
                return new Long(j);
            default:
                boolean z2 = this.flag;
                String str = this.value;
                CoroutineSingletons coroutine_suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Y2.t_2.V(result);
                // Same rule as kind 0, except that the fallback when the flag is off is the
                // SendViewModel's feeRate.
                if (!z2) {
                    j = ((SendViewModel) doorbell).feeRate;
                } else {
                    Long parseSats = AmountFormat.parseSats(str);
                    if (parseSats != null) {
                        j = parseSats.longValue();
                    }
                }
                return new Long(j);
        }
    }
}
