/*
 * Draws content that depends on a ChatViewModel, chosen by kind. Kind 0 shows the captured content
 * inside Q0_2.a, with the app background, only once the view model's client reports ready. Any
 * other kind shows a g1.h element whose action is a remembered ActionRunner over the view model
 * and the content. Both kinds call P instead of drawing when the low two bits of the Integer equal
 * 2 and composer.C() returns true.
 */
package app.hub;

import app.jalvinix.ui.ActionRunner;
import app.theme.AppColors;
import c6.r_2;
import q6.a_2;
import q6.e_2;
import u0.Q0_2;
import u0.g1;
import y0.l_2;
import y0.o_2;

public final class ThemedContent implements e_2 {
    public final a_2 $content;
    public final ChatViewModel $theme;
    public final int kind;

    public ThemedContent(ChatViewModel viewModel, a_2 content, int i) {
        this.kind = i;
        this.$theme = viewModel;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                o_2 composer = (o_2) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer.C()) {
                    if (this.$theme.client.isReady()) {
                        // Each readiness branch calls composer.U with its own key, and the single
                        // composer.p(false) after the if follows both, so any new path must keep
                        // that pairing.
                        composer.U(-2078743190);
                        Q0_2.a(this.$content, null, false, null, AppColors.background, 0L, null, null, composer, 1572918);
                    } else {
                        composer.U(-2080354322);
                    }
                    composer.p(false);
                    break;
                } else {
                    composer.P();
                    break;
                }
            default:
                o_2 composer2 = (o_2) obj;
                if ((((Integer) obj2).intValue() & 3) != 2 || !composer2.C()) {
                    // The bitwise | runs both h and f, so neither check is short-circuited. A new
                    // ActionRunner is built and stored when either returns true or when L returns
                    // l_2.a.
                    boolean changed = composer2.h(this.$theme) | composer2.f(this.$content);
                    Object rememberedValue = composer2.L();
                    if (changed || rememberedValue == l_2.a) {
                        rememberedValue = new ActionRunner(this.$theme, 12, this.$content);
                        composer2.e0(rememberedValue);
                    }
                    g1.h((a_2) rememberedValue, null, false, null, null, ForumScreenKt.actionButtonContent, composer2, 196608, 30);
                    break;
                } else {
                    composer2.P();
                    break;
                }
        }
        return r_2.a;
    }
}
