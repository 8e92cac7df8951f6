/*
 * Runs NativeBridge.outpointSpentState for an outpoint string and index as a three-argument
 * suspend function. invoke builds a fresh instance that carries the caller's continuation, copies
 * the string and index into outpoint and addendum, and runs invokeSuspend at once. invokeSuspend
 * makes the native call and returns its Integer. The invoke field selects branch 0, 1 or 2, and
 * all three branches run the same steps.
 */
package app.asset;

import io.calmetia.core.bridge.NativeBridge;

/**
 * Suspend lambda that asks {@link NativeBridge} for the spent state of an outpoint,
 * yielding -99 when the native call fails.
 */
public final class OutpointSpentState extends i6.i_2 implements q6.f_2 {
    public String outpoint;
    public int addendum;
    /**
     * Branch selector fixed at construction; invoke hands the same number to each new instance,
     * and any value other than 0 or 1 takes the default branch.
     */
    public final int invoke;
    public final AssetManager owner;

    public OutpointSpentState(AssetManager assetManager, g6.c_2 continuation, int i) {
        super(3, continuation);
        this.invoke = i;
        this.owner = assetManager;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.invoke) {
            case 0:
                String str = (String) obj;
                // obj2 may be any Number; intValue() truncates it, so 3L or 3.0 both become index
                // 3.
                int index = ((Number) obj2).intValue();
                OutpointSpentState outpointSpentState = new OutpointSpentState(this.owner, (g6.c_2) obj3, 0);
                outpointSpentState.outpoint = str;
                outpointSpentState.addendum = index;
                // c6.r_2.a goes in as the resumed value; invokeSuspend passes it to Y2.t_2.V
                // before the native call.
                return outpointSpentState.invokeSuspend(c6.r_2.a);
            case 1:
                String str2 = (String) obj;
                int index2 = ((Number) obj2).intValue();
                OutpointSpentState outpointSpentState2 = new OutpointSpentState(this.owner, (g6.c_2) obj3, 1);
                outpointSpentState2.outpoint = str2;
                outpointSpentState2.addendum = index2;
                return outpointSpentState2.invokeSuspend(c6.r_2.a);
            default:
                String str3 = (String) obj;
                int index3 = ((Number) obj2).intValue();
                OutpointSpentState outpointSpentState3 = new OutpointSpentState(this.owner, (g6.c_2) obj3, 2);
                outpointSpentState3.outpoint = str3;
                outpointSpentState3.addendum = index3;
                return outpointSpentState3.invokeSuspend(c6.r_2.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.invoke) {
            case 0:
                String str = this.outpoint;
                int i = this.addendum;
                Object coroutineSingletons = h6.a_2.COROUTINE_SUSPENDED;
                Y2.t_2.V(obj);
                Object result;
                try {
                    // If the native call throws, the assignment is skipped and the catch sets
                    // result to whatever Y2.t_2.l builds from the throwable.
                    result = new Integer(NativeBridge.INSTANCE.outpointSpentState(str, i));
                } catch (Throwable th) {
                    result = Y2.t_2.l(th);
                }
                // Only a kotlin.Result.Failure is replaced, by -99; a native value, even a
                // negative one such as -1, passes through unchanged.
                return result instanceof kotlin.Result.Failure ? new Integer(-99) : result;
            case 1:
                String str2 = this.outpoint;
                int i2 = this.addendum;
                Object coroutineSingletons2 = h6.a_2.COROUTINE_SUSPENDED;
                Y2.t_2.V(obj);
                Object result2;
                try {
                    result2 = new Integer(NativeBridge.INSTANCE.outpointSpentState(str2, i2));
                } catch (Throwable th2) {
                    result2 = Y2.t_2.l(th2);
                }
                return result2 instanceof kotlin.Result.Failure ? new Integer(-99) : result2;
            default:
                String str3 = this.outpoint;
                int i3 = this.addendum;
                Object coroutineSingletons3 = h6.a_2.COROUTINE_SUSPENDED;
                Y2.t_2.V(obj);
                Object result3;
                try {
                    result3 = new Integer(NativeBridge.INSTANCE.outpointSpentState(str3, i3));
                } catch (Throwable th3) {
                    result3 = Y2.t_2.l(th3);
                }
                return result3 instanceof kotlin.Result.Failure ? new Integer(-99) : result3;
        }
    }
}
