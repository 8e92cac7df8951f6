/*
 * Renders one of five small composables chosen by kind, given a Composer and an int. Kind 0 draws
 * a zero placeholder text sized by digits. Every other kind ignores the invoke int and instead
 * passes digits, with bit 0 set, through updateChangedFlags to a composable that takes only those
 * flags and the Composer.
 */
package app.ui.wallet;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import io.calmetia.ui.wallet.WalletComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import app.lock.DialogContent;
import app.calmetia.ui.ScreenComposablesKt;
import settings.WalletScreens;
import app.startup.CodeUtils;

public final class DecimalDigitsLambda implements Function2 {
    /**
     * For kind 0 this is the number of decimal places; for the other kinds it is the flag value
     * handed on.
     */
    public final int digits;
    // Selects which composable this lambda renders.
    public final int kind;

    public DecimalDigitsLambda(int digits, int kind) {
        this.kind = kind;
        this.digits = digits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int number = this.digits;
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // When the low two bits of the invoke int equal 2 and the composer reports
                // skipping, the branch jumps to the group end instead of drawing. Otherwise the
                // placeholder is built, and digits of 0 or below give plain "0".
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Placeholder such as "0.00" with as many zeros as decimal digits
                    String ssb = number > 0 ? CodeUtils.concatStrings("0.", StringsKt.repeat("0", number)) : "0";
                    // The text colour is onSurfaceVariant from the colour scheme read out of the
                    // current composition.
                    long content_color = ((ColorScheme) composer.consume(ColorSchemeKt.getLocalColorScheme())).getOnSurfaceVariant();
                    TextKt.Text(ssb, null, content_color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
                }
                return Unit.INSTANCE;
            }
            case 1:
                ((Integer) obj2).intValue();
                // The invoke int is cast, which throws if it is not an Integer, and then ignored;
                // digits | 1 supplies the flags instead. Kinds 2 and 3 and the default follow the
                // same pattern with other composables.
                ScreenComposablesKt.scannerEffect(RecomposeScopeImplKt.updateChangedFlags(number | 1), (Composer) obj);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).intValue();
                DialogContent.LogoHeader(RecomposeScopeImplKt.updateChangedFlags(number | 1), (Composer) obj);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).intValue();
                WalletScreens.Divider(RecomposeScopeImplKt.updateChangedFlags(number | 1), (Composer) obj);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Kind 4 and any other unmatched value, including negatives, end here.
                WalletComposablesKt.showTestnetBanner(RecomposeScopeImplKt.updateChangedFlags(number | 1), (Composer) obj);
                return Unit.INSTANCE;
        }
    }
}
