/*
 * Four flag-and-text computations share this class and are chosen by kind: kinds 0 and 2 turn the
 * entered amount into a Long, while kind 1 turns it into an AmountCheck and kind 3 into a
 * SendAmountCheck. invoke builds a fresh instance with arity 3, copies the inputs into flag and
 * value, and runs invokeSuspend at once, which returns without suspending. The thresholds in the
 * check kinds line up with the scaling in the value kinds.
 */
package app.ui.wallet;

import app.uri.AmountFormat;
import app.wallet.SendAmountCheck;
import app.wallet.SendAmountCheckMissing;
import app.wallet.SendAmountCheckOk;
import app.wallet.SendAmountCheckTooLow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

/// Kinds 0 and 2 turn the entered amount into a value scaled by 1000/613 or
/// 1000/141 (100000 when disabled or not positive); kinds 1 and 3 classify
/// the amount as missing, below the matching threshold, or fine.
public final class ReplyTimeoutCalculator extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public boolean flag;
    public String value;
    public final int kind;

    /**
     * The arity goes straight to SuspendLambda; invoke always supplies 3, matching the three
     * arguments it accepts.
     */
    public ReplyTimeoutCalculator(int i, Continuation continuation, int type) {
        super(i, continuation);
        this.kind = type;
    }

    /**
     * The kinds differ only in the kind handed to the new instance, and this instance's own fields
     * are left untouched.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                String str = (String) obj2;
                Continuation continuation = (Continuation) obj3;
                ReplyTimeoutCalculator aVar = new ReplyTimeoutCalculator(3, continuation, 0);
                aVar.flag = booleanValue;
                aVar.value = str;
                return aVar.invokeSuspend(Unit.INSTANCE);
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                String str2 = (String) obj2;
                Continuation continuation2 = (Continuation) obj3;
                ReplyTimeoutCalculator aVar2 = new ReplyTimeoutCalculator(3, continuation2, 1);
                aVar2.flag = booleanValue2;
                aVar2.value = str2;
                return aVar2.invokeSuspend(Unit.INSTANCE);
            case 2:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                String str3 = (String) obj2;
                Continuation continuation3 = (Continuation) obj3;
                ReplyTimeoutCalculator aVar3 = new ReplyTimeoutCalculator(3, continuation3, 2);
                aVar3.flag = booleanValue3;
                aVar3.value = str3;
                return aVar3.invokeSuspend(Unit.INSTANCE);
            default:
                boolean booleanValue4 = ((Boolean) obj).booleanValue();
                String str4 = (String) obj2;
                Continuation continuation4 = (Continuation) obj3;
                ReplyTimeoutCalculator aVar4 = new ReplyTimeoutCalculator(3, continuation4, 3);
                aVar4.flag = booleanValue4;
                aVar4.value = str4;
                return aVar4.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Kinds 0 and 2 return this fallback of 100000 whenever the flag is off.
        long j = 100000;
        switch (this.kind) {
            case 0:
                boolean z = this.flag;
                String str = this.value;
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Y2.t_2.V(result);
                if (z) {
                    Long parseSats = AmountFormat.parseSats(str);
                    // Text that does not parse counts as 0, so it takes the same path as a zero or
                    // negative amount.
                    long longValue = parseSats != null ? parseSats.longValue() : 0L;
                    if (longValue <= 0) {
                        return new Long(100000);
                    }
                    // Integer division truncates: 6130 gives 10000, 1000 gives 1631, and 61300
                    // gives exactly 100000.
                    j = ((longValue * 1000) / 613L);
                }
                return new Long(j);
            case 1:
                boolean z2 = this.flag;
                String str2 = this.value;
                CoroutineSingletons coroutine_suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Y2.t_2.V(result);
                // With the flag off the result is the OK check, whatever the text.
                AmountCheck check = AmountCheckOk.INSTANCE;
                if (z2) {
                    Long parseSats2 = AmountFormat.parseSats(str2);
                    long longValue2 = parseSats2 != null ? parseSats2.longValue() : 0L;
                    // An amount of 0 or less, including unparseable text, is reported as missing
                    // rather than too low.
                    if (longValue2 <= 0) {
                        check = AmountCheckMissing.INSTANCE;
                    } else if (longValue2 < 61300) {
                        check = AmountCheckTooLow.INSTANCE;
                    }
                }
                return check;
            case 2:
                boolean z3 = this.flag;
                String str3 = this.value;
                CoroutineSingletons coroutine_suspended3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Y2.t_2.V(result);
                if (z3) {
                    Long parseSats3 = AmountFormat.parseSats(str3);
                    long longValue3 = parseSats3 != null ? parseSats3.longValue() : 0L;
                    if (longValue3 <= 0) {
                        return new Long(100000);
                    }
                    // Same scaling with divisor 141: 14100 gives 100000 and 282 gives 2000.
                    j = ((longValue3 * 1000) / 141L);
                }
                return new Long(j);
            default:
                boolean z4 = this.flag;
                String str4 = this.value;
                CoroutineSingletons coroutine_suspended4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Y2.t_2.V(result);
                // Same classification as kind 1, using the SendAmountCheck types from app.wallet.
                SendAmountCheck sendCheck = SendAmountCheckOk.INSTANCE;
                if (z4) {
                    Long parseSats4 = AmountFormat.parseSats(str4);
                    long longValue4 = parseSats4 != null ? parseSats4.longValue() : 0L;
                    if (longValue4 <= 0) {
                        sendCheck = SendAmountCheckMissing.INSTANCE;
                    } else if (longValue4 < 14100) {
                        sendCheck = SendAmountCheckTooLow.INSTANCE;
                    }
                }
                return sendCheck;
        }
    }
}
