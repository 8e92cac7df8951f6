/*
 * Re-invokes ForumSectionsKt.ChoiceGroup with a captured option list, label, action and selection
 * callback, plus the stored $changed value with its lowest bit set, through d_2.Y.
 */
package app.hub;

import c6.r_2;
import q6.a_2;
import q6.c_2;
import q6.e_2;
import y0.d_2;
import y0.o_2;

import java.util.List;

public final class ListLambda implements e_2 {
    public final int $changed;
    public final a_2 $enabled;
    public final String $label;
    public final int kind;
    public final List $options;
    public final c_2 $selectedIndex;

    /**
     * Despite their names, $enabled receives the action and $selectedIndex the selection callback,
     * and both are forwarded in that order.
     */
    public ListLambda(List list, String s, a_2 action, c_2 onSelect, int i, int i2) {
        this.kind = i2;
        this.$options = list;
        this.$label = s;
        this.$enabled = action;
        this.$selectedIndex = onSelect;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        o_2 composer = (o_2) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call, so kind does not change what is drawn.
        switch (i) {
            case 0:
                ForumSectionsKt.ChoiceGroup(this.$options, this.$label, this.$enabled, this.$selectedIndex, composer, d_2.Y(this.$changed | 1));
                return r_2.a;
            default:
                ForumSectionsKt.ChoiceGroup(this.$options, this.$label, this.$enabled, this.$selectedIndex, composer, d_2.Y(this.$changed | 1));
                return r_2.a;
        }
    }
}
