/*
 * Re-invokes one of two screens. Kind 0, set by the ChatList constructor, draws
 * ForumSectionsKt.ChatPanel; kind 1, set by the action-and-model constructor, draws
 * DigiDollarScreens.DigiDollarScreen. The fields take different roles in each kind, so their names
 * fit only loosely.
 */
package app.hub;

import app.chat.ChatList;
import app.wallet.DigiDollarScreens;
import c6.r_2;
import io.calmetia.ui.wallet.WalletViewModel;
import q6.a_2;
import q6.e_2;
import y0.d_2;
import y0.o_2;

import java.util.List;

public final class WalletLambda implements e_2 {
    public final Object $content;
    public final int $currentUserIndex;
    public final int $currentUserText;
    public final Object $model;
    public final int $mode;
    public final int kind;

    public WalletLambda(a_2 action, WalletViewModel model, int i, int i2, int i3) {
        this.kind = 1;
        this.$content = action;
        this.$model = model;
        this.$currentUserText = i;
        this.$mode = i2;
        this.$currentUserIndex = i3;
    }

    public WalletLambda(ChatList chatList, int i, int i2, List list, int i3) {
        this.kind = 0;
        this.$content = chatList;
        this.$currentUserText = i;
        this.$mode = i2;
        this.$model = list;
        this.$currentUserIndex = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        o_2 composer = (o_2) obj;
        Integer num = (Integer) obj2;
        switch (i) {
            case 0:
                num.intValue();
                // Here $currentUserIndex carries the change value, sent with its lowest bit set
                // through d_2.Y.
                ForumSectionsKt.ChatPanel((ChatList) this.$content, this.$currentUserText, this.$mode, (List) this.$model, composer, d_2.Y(this.$currentUserIndex | 1));
                return r_2.a;
            default:
                num.getClass();
                // In this branch $mode is the change value sent through d_2.Y, and
                // $currentUserIndex is passed last, unchanged.
                DigiDollarScreens.DigiDollarScreen((a_2) this.$content, (WalletViewModel) this.$model, this.$currentUserText, composer, d_2.Y(this.$mode | 1), this.$currentUserIndex);
                return r_2.a;
        }
    }
}
