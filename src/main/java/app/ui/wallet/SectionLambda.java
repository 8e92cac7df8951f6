/*
 * Forwards a title and subtitle to one of four two-string composables chosen by kind. Kinds 0, 1
 * and 2 each pick one, and any other value falls through to showTitledText. The invoke int is cast
 * and ignored; the stored flags, with bit 0 set and run through updateChangedFlags, go last.
 */
package app.ui.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.hub.ForumScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import wallet.WalletViewsKt;

public final class SectionLambda implements Function2 {
    public final String title;
    public final int flags;
    // Selects which composable this lambda renders.
    public final int kind;
    public final String subtitle;

    /**
     * The arguments come in a different order from the fields: flags first, then kind, title and
     * subtitle.
     */
    public SectionLambda(int flags, int kind, String title, String subtitle) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = this.title;
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Composer cast happens before the switch, so a wrong first argument fails for every
        // kind.
        switch (i) {
            case 0:
                TransactionViewKt.showTitleAndValue(str, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ForumScreenKt.StatRow(str, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ForumScreenKt.ValueLabel(str, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                WalletViewsKt.showTitledText(str, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
