/*
 * Re-invokes one of five composables, chosen by kind, with a captured flag and two captured
 * objects. The dedicated constructors fix kind to 0, 2 or 4 and place their arguments where those
 * branches cast them; the general constructor takes kind explicitly. $selectedChannel and
 * $onChange hold different types per kind: a message, a recovery target, a string or callbacks. A
 * kind paired with the wrong field types fails with a ClassCastException when invoked.
 */
package app.hub;

import app.chat.ChatMessage;
import app.recovery.RecoveryTarget;
import app.recovery.WalletScreens;
import c6.r_2;
import io.calmetia.ui.wallet.WalletComposablesKt;
import q6.a_2;
import q6.c_2;
import q6.e_2;
import y0.d_2;
import y0.o_2;

public final class ComposeLambda implements e_2 {
    public final int $changed;
    public final boolean $enabled;
    public final Object $onChange;
    public final Object $selectedChannel;
    public final int kind;

    /**
     * General form: obj goes to $selectedChannel and onChange to $onChange, which matches the
     * casts in kinds 1 and 3.
     */
    public ComposeLambda(Object obj, boolean z, c_2 onChange, int i, int i2) {
        this.kind = i2;
        this.$selectedChannel = obj;
        this.$enabled = z;
        this.$onChange = onChange;
        this.$changed = i;
    }

    public ComposeLambda(boolean z, c_2 onChange, a_2 action, int i) {
        this.kind = 0;
        this.$enabled = z;
        this.$onChange = onChange;
        this.$selectedChannel = action;
        this.$changed = i;
    }

    /**
     * The string goes into $onChange and the action into $selectedChannel, the slots that the
     * kind-2 branch reads.
     */
    public ComposeLambda(String s, boolean z, a_2 action, int i) {
        this.kind = 2;
        this.$onChange = s;
        this.$enabled = z;
        this.$selectedChannel = action;
        this.$changed = i;
    }

    public ComposeLambda(boolean z, a_2 action, a_2 otherAction, int i) {
        this.kind = 4;
        this.$enabled = z;
        this.$selectedChannel = action;
        this.$onChange = otherAction;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        o_2 composer = (o_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                ForumSectionsKt.ToggleButton(this.$enabled, (c_2) this.$onChange, (a_2) this.$selectedChannel, composer, d_2.Y(this.$changed | 1));
                return r_2.a;
            case 1:
                num.getClass();
                ForumSectionsKt.ChatBubble((ChatMessage) this.$selectedChannel, this.$enabled, (c_2) this.$onChange, composer, d_2.Y(this.$changed | 1));
                return r_2.a;
            case 2:
                num.intValue();
                ForumScreenKt.EmptyThreadsState((String) this.$onChange, this.$enabled, (a_2) this.$selectedChannel, composer, d_2.Y(this.$changed | 1));
                return r_2.a;
            case 3:
                num.intValue();
                WalletScreens.showPhraseChoice((RecoveryTarget) this.$selectedChannel, this.$enabled, (c_2) this.$onChange, composer, d_2.Y(this.$changed | 1));
                return r_2.a;
            // Reached by kind 4 and by any kind above 3; both stored objects must then be actions.
            default:
                num.intValue();
                WalletComposablesKt.showToggleRow(this.$enabled, (a_2) this.$selectedChannel, (a_2) this.$onChange, composer, d_2.Y(this.$changed | 1));
                return r_2.a;
        }
    }
}
