/*
 * Wraps one composable call as a two-argument function of composer and Integer so it can be
 * re-run. The kind picks ForumScreenKt.CommunityProfilePrompt or WalletScreens.showPrimaryAction;
 * any other kind picks WalletComposablesKt.showSectionDivider. Each branch passes the stored
 * action and the stored $changed value with its lowest bit set, through d_2.Y, and returns r_2.a.
 */
package app.hub;

import app.recovery.WalletScreens;
import c6.r_2;
import io.calmetia.ui.wallet.WalletComposablesKt;
import q6.a_2;
import q6.e_2;
import y0.d_2;
import y0.o_2;

public final class ActionLambda implements e_2 {
    public final a_2 $action;
    public final int $changed;
    public final int kind;

    public ActionLambda(a_2 action, int i, int i2) {
        this.kind = i2;
        this.$action = action;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        o_2 composer = (o_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.getClass();
                ForumScreenKt.CommunityProfilePrompt(this.$action, composer, d_2.Y(this.$changed | 1));
                return r_2.a;
            case 1:
                num.intValue();
                WalletScreens.showPrimaryAction(this.$action, composer, d_2.Y(this.$changed | 1));
                return r_2.a;
            default:
                num.intValue();
                WalletComposablesKt.showSectionDivider(this.$action, composer, d_2.Y(this.$changed | 1));
                return r_2.a;
        }
    }
}
