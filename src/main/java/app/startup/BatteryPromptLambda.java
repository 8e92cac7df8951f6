/*
 * Coroutine body that, once the wallet state holds WalletManager.Unlocked, decides a single time
 * whether to raise the battery-optimization prompt. promptFlag guards the check, so later runs do
 * nothing. batteryPromptFlag is set true only when the dgb_settings preferences show the prompt
 * was not dismissed and the system reports the app is not exempt from battery optimizations.
 * create copies the captured states into a fresh instance, and invoke runs that copy's body at
 * once.
 */
package app.startup;

import android.content.Context;
import android.os.PowerManager;
import app.wallet2.WalletManager;
import io.calmetia.MainActivity;
import androidx.compose.runtime.MutableState;

public final class BatteryPromptLambda extends i6.i_2 implements q6.e_2 {
    public final MainActivity activity;
    public final MutableState stateFlag;
    public final MutableState promptFlag;
    public final MutableState batteryPromptFlag;

    public BatteryPromptLambda(MainActivity activity, MutableState stateFlag, MutableState promptFlag, MutableState batteryPromptFlag, g6.c_2 completion) {
        super(2, completion);
        this.activity = activity;
        this.stateFlag = stateFlag;
        this.promptFlag = promptFlag;
        this.batteryPromptFlag = batteryPromptFlag;
    }

    @Override
    public final g6.c_2 create(Object value, g6.c_2 completion) {
        return new BatteryPromptLambda(activity, stateFlag, promptFlag, batteryPromptFlag, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        return ((BatteryPromptLambda) create((kotlinx.coroutines.CoroutineScope) value, (g6.c_2) completion)).invokeSuspend(c6.r_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutineSingletons = h6.a_2.COROUTINE_SUSPENDED;
        Y2.t_2.V(result);
        int i = MainActivity.defaultFlags;
        if (stateFlag.getValue() instanceof WalletManager.Unlocked) {
            // promptFlag is set before the preference and power checks, so the check is not
            // repeated while promptFlag stays true, even when neither check leads to the prompt.
            if (!((Boolean) promptFlag.getValue()).booleanValue()) {
                promptFlag.setValue(Boolean.TRUE);
                Context context = (Context) activity;
                // WalletActionHandler's default branch writes this key as true, so after one
                // dismissal the power check is skipped on every later run.
                if (!context.getSharedPreferences("dgb_settings", 0).getBoolean("battery_prompt_dismissed", false)) {
                    Object systemService = context.getSystemService("power");
                    PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
                    // Without a PowerManager, or when the query fails, treat the app as already exempt.
                    boolean isIgnoring = true;
                    if (powerManager != null) {
                        Object ignoring;
                        try {
                            ignoring = powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
                        } catch (Throwable e) {
                            // The caught exception becomes the value here; if it is a
                            // kotlin.Result.Failure, the check below replaces it with TRUE.
                            ignoring = Y2.t_2.l(e);
                        }
                        if (ignoring instanceof kotlin.Result.Failure) {
                            ignoring = Boolean.TRUE;
                        }
                        isIgnoring = ((Boolean) ignoring).booleanValue();
                    }
                    // Example: with no PowerManager, isIgnoring stays true and batteryPromptFlag
                    // is untouched, while a successful false answer from the system sets it.
                    if (!isIgnoring) {
                        batteryPromptFlag.setValue(Boolean.TRUE);
                    }
                }
            }
        }
        return c6.r_2.a;
    }
}
