/*
 * Composable content lambda whose kind picks one action for a prompt and hands it, with a label,
 * to g1.l. Kind 0 pairs labelConfirm with the handler that stores the battery-prompt dismissal.
 * Kind 1 pairs labelOpenLink with the handler that opens the help page. Any other kind pairs
 * labelBack with the handler that calls Checks.openSettings. Each branch keeps its
 * WalletActionHandler in the composer's remembered slot, and every handler gets the same state,
 * which it sets false after acting.
 */
package app.startup;

import io.calmetia.MainActivity;
import u0.g1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

public final class WalletActionContent implements q6.e_2 {
    public final int kind;
    public final MainActivity activity;
    public final MutableState state;

    public WalletActionContent(MainActivity activity, MutableState state, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedFlags) {
        Object unit = c6.r_2.a;
        MutableState state = this.state;
        // The empty marker is compared by identity with rememberedValue() to detect a slot that
        // has never stored anything.
        Object composer = Composer.Companion.getEmpty();
        MainActivity activity = this.activity;
        // kind is fixed at construction, so a given instance always takes the same branch.
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composerValue;
                int changed = ((Integer) changedFlags).intValue();
                int i = MainActivity.defaultFlags;
                // When the low two bits of changed equal 2 and composer2.getSkipping() is true, only
                // composer2.skipToGroupEnd() runs and no button is emitted.
                if ((changed & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    boolean z = composer2.changedInstance(activity);
                    Object item = composer2.rememberedValue();
                    // The handler is rebuilt only when composer2.changedInstance(activity) is true or
                    // rememberedValue() returns the empty marker; otherwise the stored one is reused, keeping the state it
                    // was built with.
                    if (z || item == composer) {
                        // The handler's kind differs from this lambda's kind: 2 reaches
                        // WalletActionHandler's default branch, which writes
                        // battery_prompt_dismissed.
                        WalletActionHandler activityHelper = new WalletActionHandler(activity, state, 2);
                        composer2.updateRememberedValue(activityHelper);
                        item = activityHelper;
                    }
                    // 805306368 and 510 are passed unchanged in every branch, so only the handler
                    // and the label differ between kinds.
                    g1.l((q6.a_2) item, null, false, null, null, null, null, null, null, ButtonLabels.labelConfirm, composer2, 805306368, 510);
                }
                return unit;
            case 1:
                Composer composer3 = (Composer) composerValue;
                int changed2 = ((Integer) changedFlags).intValue();
                int j = MainActivity.defaultFlags;
                if ((changed2 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    boolean z2 = composer3.changedInstance(activity);
                    Object item2 = composer3.rememberedValue();
                    if (z2 || item2 == composer) {
                        // Handler kind 1 is the branch that opens the help page through
                        // LinkOpener.
                        WalletActionHandler activityHelper = new WalletActionHandler(activity, state, 1);
                        composer3.updateRememberedValue(activityHelper);
                        item2 = activityHelper;
                    }
                    g1.l((q6.a_2) item2, null, false, null, null, null, null, null, null, ButtonLabels.labelOpenLink, composer3, 805306368, 510);
                }
                return unit;
            default:
                Composer composer4 = (Composer) composerValue;
                int changed3 = ((Integer) changedFlags).intValue();
                int k = MainActivity.defaultFlags;
                if ((changed3 & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    boolean z3 = composer4.changedInstance(activity);
                    Object item3 = composer4.rememberedValue();
                    if (z3 || item3 == composer) {
                        // Handler kind 0 is the branch that calls Checks.openSettings.
                        WalletActionHandler activityHelper = new WalletActionHandler(activity, state, 0);
                        composer4.updateRememberedValue(activityHelper);
                        item3 = activityHelper;
                    }
                    g1.l((q6.a_2) item3, null, false, null, null, null, null, null, null, ButtonLabels.labelBack, composer4, 805306368, 510);
                }
                return unit;
        }
    }
}
