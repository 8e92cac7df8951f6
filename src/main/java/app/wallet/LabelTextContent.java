/*
 * Two-argument body that picks a label string and passes it to G3_2.b, together with field s of
 * the value composer.k returns.
 */
package app.wallet;

import app.startup.CodeUtils;
import u0.G3_2;

public final class LabelTextContent implements q6.e_2 {
    public final boolean $compactLabels;
    public final boolean $hasLabel;

    public LabelTextContent(boolean z, boolean z2) {
        this.$hasLabel = z;
        this.$compactLabels = z2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String STRING;
        y0.o_2 composer = (y0.o_2) obj;
        // The body runs unless the int argument's low two bits equal 2 and composer.C() is true.
        // Flags 6 give 6 & 3 = 2, so in that case composer.P() is called instead.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.C()) {
            if (this.$hasLabel) {
                composer.U(817517734);
                composer.p(false);
                STRING = this.$compactLabels ? "TD…" : "DD…";
            } else {
                STRING = CodeUtils.applyIntLayoutAndGetText(composer, 817518957, 2131821406, composer, false);
            }
            G3_2.b(STRING, null, ((u0.Z_2) composer.k(u0.b0_2.a)).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131066);
        } else {
            composer.P();
        }
        return c6.r_2.a;
    }
}
