/*
 * Re-invokes one of four screen composables, chosen by kind, with a captured int, two captured
 * objects and a change value. Both constructors take the same values in different orders and store
 * them the same way: obj to $action, obj2 to $content, the first int to $changed and the second to
 * $targetArgs. Each composable gets $changed as a plain argument, such as a thread id or item
 * number. $targetArgs is the value sent with its lowest bit set through d_2.Y.
 */
package app.hub;

import K0.q_2;
import app.lock.DialogContent;
import app.lock.PinViewModel;
import app.nav.SettingsNavigator;
import c6.r_2;
import q6.a_2;
import q6.c_2;
import q6.e_2;
import y0.d_2;
import y0.o_2;

import java.util.List;

public final class IndexedLambda implements e_2 {
    public final Object $action;
    public final int $changed;
    public final Object $content;
    public final int kind;
    public final int $targetArgs;

    public IndexedLambda(Object obj, int i, Object obj2, int i2, int i3) {
        this.kind = i3;
        this.$action = obj;
        this.$changed = i;
        this.$content = obj2;
        this.$targetArgs = i2;
    }

    public IndexedLambda(int i, Object obj, Object obj2, int i2, int i3) {
        this.kind = i3;
        this.$action = obj;
        this.$content = obj2;
        this.$changed = i;
        this.$targetArgs = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        o_2 composer = (o_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                ForumSectionsKt.SelectRow((List) this.$action, this.$changed, (c_2) this.$content, composer, d_2.Y(this.$targetArgs | 1));
                return r_2.a;
            case 1:
                num.getClass();
                ForumScreenKt.ThreadDetailScreen(this.$changed, (a_2) this.$action, (ChatViewModel) this.$content, composer, d_2.Y(this.$targetArgs | 1));
                return r_2.a;
            case 2:
                num.getClass();
                int i2 = this.$changed;
                DialogContent.OnboardingContent((SettingsNavigator) this.$action, i2, (PinViewModel) this.$content, composer, d_2.Y(this.$targetArgs | 1));
                return r_2.a;
            // Any kind above 2 lands here, so $action must then be a String and $content a q_2.
            default:
                num.getClass();
                DialogContent.NumberedListItem(this.$changed, (String) this.$action, (q_2) this.$content, composer, d_2.Y(this.$targetArgs | 1));
                return r_2.a;
        }
    }
}
