/*
 * Runs one of four zero-argument actions chosen by kind, reading its inputs from the $value,
 * $state and $canSend fields set at construction. Kinds 0 and 1 run a callback only if a text
 * check and the flag allow it. Kind 2 saves a network preference and relaunches the app. Any other
 * kind returns a string that may become a payment URI. Each field is typed Object, so the caller
 * must store the types that the chosen branch casts to.
 */
package app.hub;

import android.content.Context;
import android.content.Intent;
import app.settings.SettingsViewModel;
import app.uri.AmountFormat;
import app.uri.PaymentUri;
import app.uri.UriUtils;
import c6.r_2;
import java.math.BigDecimal;
import q6.a_2;
import q6.c_2;
import androidx.compose.runtime.MutableState;
import y6.f_2;

public final class ActionCallback implements a_2 {
    public final boolean $canSend;
    public final Object $state;
    public final Object $value;
    public final int kind;

    /**
     * Stores obj as $value and obj2 as $state; the second constructor takes the same data in a
     * different order.
     */
    public ActionCallback(int i, Object obj, Object obj2, boolean z) {
        this.kind = i;
        this.$value = obj;
        this.$canSend = z;
        this.$state = obj2;
    }

    public ActionCallback(boolean z, Object obj, MutableState state, int i) {
        this.kind = i;
        this.$canSend = z;
        this.$value = obj;
        this.$state = state;
    }

    @Override
    public final Object invoke() {
        Object unit = r_2.a;
        Object value = this.$value;
        boolean z = this.$canSend;
        Object obj = this.$state;
        int i2 = this.kind;
        switch (i2) {
            case 0:
                MutableState w = (MutableState) obj;
                // The text goes to the callback and is then cleared only when f_2.S returns false
                // for it and $canSend is true; otherwise nothing changes.
                if (!f_2.S((String) w.getValue()) && z) {
                    String prompt = (String) w.getValue();
                    ((c_2) value).invoke(prompt);
                    w.setValue("");
                    break;
                } else {
                    break;
                }
            case 1:
                // Here $value itself is the string being tested, and the action runs only when the
                // flag is false.
                if (!f_2.S((String) value) && !z) {
                    a_2 action = (a_2) obj;
                    action.invoke();
                }
                break;
            case 2:
                MutableState state = (MutableState) obj;
                state.setValue(Boolean.FALSE);
                Context context = ((SettingsViewModel) value).getContext();
                // commit writes synchronously, so the flag reaches storage before the process
                // exits a few lines below; a deferred write could be lost at exit.
                context.getSharedPreferences("dgb_settings", 0).edit().putBoolean("dgb_network_testnet", z).commit();
                Intent it = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // If the package has no launch intent, no activity starts, but the process still
                // exits.
                if (it != null) {
                    it.addFlags(268468224);
                    context.startActivity(it);
                }
                Runtime.getRuntime().exit(0);
                break;
            default:
                BigDecimal bigDecimal = AmountFormat.MAX_AMOUNT;
                Long parseSats = AmountFormat.parseSats((String) ((MutableState) obj).getValue());
                String result = (String) value;
                // Example: with $canSend false and amount text that parses to a positive sats
                // count, the URI is built from the value string and that count. A null or
                // non-positive parse, or a true flag, returns the value string unchanged.
                if (!z && parseSats != null && parseSats.longValue() > 0) {
                    int flags = PaymentUri.DEFAULT_FLAGS;
                    result = UriUtils.buildPaymentUri(result, parseSats);
                }
                return result;
        }
        return unit;
    }
}
