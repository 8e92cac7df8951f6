/*
 * Calls one of two composables with a label, a value and a visibility flag. Kind 0 goes to
 * showSelectableLabels, and any other kind to WalletScreens.LabeledValue. The invoke int is
 * ignored. The flags get bit 0 set and run through updateChangedFlags, while size is passed
 * unchanged as the last argument.
 */
package app.ui.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import settings.WalletScreens;

public final class ValueDispatchLambda implements Function2 {
    public final String label;
    public final boolean visible;
    public final String value;
    public final int flags;
    // Selects which composable this lambda renders.
    public final int kind;
    public final int size;

    /**
     * The arguments come in a different order from the calls: flags, size and kind first, then
     * label, value and visible.
     */
    public ValueDispatchLambda(int flags, int size, int kind, String label, String value, boolean visible) {
        this.kind = kind;
        this.visible = visible;
        this.label = label;
        this.value = value;
        this.flags = flags;
        this.size = size;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean z = this.visible;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                TransactionViewKt.showSelectableLabels(this.label, this.value, z, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.size);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                WalletScreens.LabeledValue(this.label, this.value, z, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.size);
                return Unit.INSTANCE;
            }
        }
    }
}
