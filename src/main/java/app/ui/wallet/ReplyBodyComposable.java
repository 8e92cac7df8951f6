/*
 * Two composable bodies for the reply field, selected by kind and called with a composer and a
 * changed-flags integer. Both skip drawing when the low two flag bits equal 2 and the composer's
 * check agrees. Otherwise they draw from the compact flag and the text, taking colors from the
 * composer's current theme values.
 */
package app.ui.wallet;

import app.nav.ComposeUiUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import text.layout.J_2;
import u0.G3_2;
import u0.N3_2;
import u0.O3_2;
import u0.V0_2;
import u0.q2_2;

/// Kind 0 renders the text, shortened to its head and tail in compact mode;
/// the other kind renders a progress indicator or the send icon.
public final class ReplyBodyComposable implements Function2 {
    public final int kind;
    public final boolean compact;
    public final String text;

    public ReplyBodyComposable(String text, int kind, boolean compact) {
        this.kind = kind;
        this.compact = compact;
        this.text = text;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                y0.o_2 composer = (y0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.C()) {
                    composer.P();
                } else {
                    boolean z = this.compact;
                    String al = this.text;
                    // Shortening applies only in compact mode to texts longer than 24 characters.
                    // A 30-character text is shortened, with "…" joining the pieces, while a
                    // 24-character text or any text outside compact mode is shown whole.
                    String ellipsize = z && al.length() > 24
                            ? ComposeUiUpdater.ellipsize(y6.f_2.n0(12, al), "…", y6.f_2.o0(8, al))
                            : al;
                    J_2 a = J_2.a(((N3_2) composer.k(O3_2.a)).k, 0L, 0L, x1.k.U, null, 0L, 0, 0L, null, null,
                            16777211);
                    G3_2.b(ellipsize, null, ((u0.Z_2) composer.k(u0.b0_2.a)).q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, a, composer, 0, 0, 65530);
                }
                return Unit.INSTANCE;
            default:
                y0.o_2 composer2 = (y0.o_2) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composer2.C()) {
                    composer2.P();
                } else {
                    K0.n_2 ws = K0.n_2.a;
                    // In compact mode only the 18-sized indicator is drawn, and the send icon is
                    // not.
                    if (this.compact) {
                        composer2.U(-772926963);
                        q2_2.b(androidx.compose.foundation.layout.c_2.l(ws, 18), R0.t_2.c, 2, 0L, 0, composer2, 438, 24);
                        composer2.p(false);
                    } else {
                        composer2.U(-772609058);
                        X0.f_2 icon = C.c_2.D();
                        long color;
                        // The tint is decided by the check on the text: a false result gives
                        // R0.t_2.c, and a true one gives the theme's s color.
                        if (!y6.f_2.S(this.text)) {
                            composer2.U(944914625);
                            composer2.p(false);
                            color = R0.t_2.c;
                        } else {
                            composer2.U(944917068);
                            color = ((u0.Z_2) composer2.k(u0.b0_2.a)).s;
                            composer2.p(false);
                        }
                        V0_2.a(icon, "Send reply", androidx.compose.foundation.layout.c_2.l(ws, 18), color, composer2, 432, 0);
                        // Ends this branch the same way the compact branch ends after drawing.
                        composer2.p(false);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
