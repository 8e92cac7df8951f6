/*
 * Click action whose kind picks one of three effects: opening settings, opening the help page, or
 * storing the battery-prompt dismissal. Each effect is followed by setting state to false.
 */
package app.startup;

import android.content.Context;
import app.input.Checks;
import app.web.LinkOpener;
import io.calmetia.MainActivity;
import androidx.compose.runtime.MutableState;

public final class WalletActionHandler implements q6.a_2 {
    public final int kind;
    public final MainActivity activity;
    public final MutableState state;

    public WalletActionHandler(MainActivity activity, MutableState state, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Object unit = c6.r_2.a;
        MutableState state = this.state;
        Context context = (Context) this.activity;
        switch (this.kind) {
            case 0:
                int i = MainActivity.defaultFlags;
                Checks.openSettings(context);
                // Each branch clears state only after its effect, so if openSettings or
                // LinkOpener.open throws, state stays true.
                state.setValue(Boolean.FALSE);
                return unit;
            case 1:
                int j = MainActivity.defaultFlags;
                LinkOpener.open(context, "https://wallet-help.example/wallet#moving");
                state.setValue(Boolean.FALSE);
                return unit;
            default:
                int k = MainActivity.defaultFlags;
                // Writing battery_prompt_dismissed as true makes BatteryPromptLambda skip the
                // power check on later runs. apply() saves the change asynchronously.
                context.getSharedPreferences("dgb_settings", 0).edit().putBoolean("battery_prompt_dismissed", true).apply();
                state.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
