/*
 * Draws one label item for a composer. Kind 0 passes the item's icon and text to V0_2.a with a
 * modifier built by c_2.l(n_2.a, 20). Any other kind passes only the text to G3_2.b, with a style
 * field read from composer.k(O3_2.a).
 */
package app.hub;

import K0.n_2;
import c6.r_2;
import q6.e_2;
import u0.G3_2;
import u0.N3_2;
import u0.O3_2;
import u0.V0_2;
import y0.o_2;

import androidx.compose.foundation.layout.c_2;

public final class ContentLambda implements e_2 {
    public final int kind;
    public final IconLabel $state;

    public ContentLambda(IconLabel item, int i) {
        this.kind = i;
        this.$state = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // Drawing is replaced by composer.P() only when the low two bits of the Integer equal 2
        // and composer.C() returns true.
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.P();
        } else {
            switch (this.kind) {
                case 0:
                    V0_2.a(this.$state.icon, this.$state.text, c_2.l(n_2.a, 20), 0L, composer, 384, 8);
                    break;
                default:
                    G3_2.b(this.$state.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((N3_2) composer.k(O3_2.a)).n, composer, 0, 0, 65534);
                    break;
            }
        }
        return r_2.a;
    }
}
