/*
 * Calls one of three composables, picked by kind, with the same captured label, value, action
 * callback and checked flag. The first constructor takes kind from its last argument and the flags
 * from its fifth; the second fixes kind at 2. Each branch ignores the invoke int. It passes the
 * stored flags, with bit 0 set and run through updateChangedFlags, then the two strings, the
 * callback, the Composer and the checked value, in that order.
 */
package app.ui.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.jalvinix.JalviNixScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.language.LanguageHelper;

public final class MultiScreenLambda implements Function2 {
    public final String label;
    public final boolean checked;
    public final Function0 onAction;
    public final String value;
    public final int flags;
    // Selects which composable this lambda renders.
    public final int kind;

    /**
     * Parameter names do not match the fields: value becomes label, text becomes value, id becomes
     * flags and flags becomes kind.
     */
    public MultiScreenLambda(boolean checked, String value, String text, Function0 onAction, int id, int flags) {
        this.kind = flags;
        this.checked = checked;
        this.label = value;
        this.value = text;
        this.onAction = onAction;
        this.flags = id;
    }

    /**
     * Kind 2 sends invoke to the default branch.
     */
    public MultiScreenLambda(String label, String value, boolean checked, Function0 onAction, int id) {
        this.kind = 2;
        this.label = label;
        this.value = value;
        this.checked = checked;
        this.onAction = onAction;
        this.flags = id;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String stringResource;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                stringResource = this.label;
                String updateChangedFlags = this.value;
                Function0 value2 = this.onAction;
                int number = this.flags;
                TransactionViewKt.showActionButton(RecomposeScopeImplKt.updateChangedFlags(number | 1), stringResource, updateChangedFlags, value2, composer, this.checked);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                stringResource = this.label;
                String updateChangedFlags = this.value;
                Function0 value2 = this.onAction;
                int number = this.flags;
                JalviNixScreensKt.StatusCard(RecomposeScopeImplKt.updateChangedFlags(number | 1), stringResource, updateChangedFlags, value2, composer, this.checked);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 or 1, including the 2 set by the second constructor, lands
            // here.
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                stringResource = this.label;
                String updateChangedFlags = this.value;
                Function0 value2 = this.onAction;
                int number = this.flags;
                LanguageHelper.LanguageOption(RecomposeScopeImplKt.updateChangedFlags(number | 1), stringResource, updateChangedFlags, value2, composer, this.checked);
                return Unit.INSTANCE;
            }
        }
    }
}
