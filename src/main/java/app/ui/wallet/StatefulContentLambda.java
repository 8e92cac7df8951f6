/*
 * Holds eleven values and, when invoked, passes all of them unchanged to
 * TransactionViewKt.showTransactionDialog. It also passes the Composer and the flags, with bit 0
 * set and run through updateChangedFlags. The Object-typed invoke unboxes its arguments and calls
 * the typed overload; the int argument is not used.
 */
package app.ui.wallet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.uri.OwnedAsset;

public final class StatefulContentLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final OwnedAsset scope;
    public final long durationMillis;
    public final int style;
    public final long colorArgb;
    public final TxSuccess state;
    public final boolean enabled;
    public final int flags;

    /**
     * Parameter names differ from the fields: i becomes style, backgroundColor becomes colorArgb,
     * isSuccess becomes enabled and updateChangedFlags becomes flags. showTransactionDialog
     * receives them in this constructor order.
     */
    public StatefulContentLambda(OwnedAsset ownedAsset, String str, String str2, long durationMillis, int i, long backgroundColor, TxSuccess txSuccess, boolean isSuccess, Function0 onClick, Function0 onLongClick, int updateChangedFlags) {
        this.scope = ownedAsset;
        this.title = str;
        this.subtitle = str2;
        this.durationMillis = durationMillis;
        this.style = i;
        this.colorArgb = backgroundColor;
        this.state = txSuccess;
        this.enabled = isSuccess;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.flags = updateChangedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        invoke((Composer) p0, ((Integer) p1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        TransactionViewKt.showTransactionDialog(this.scope, this.title, this.subtitle, this.durationMillis, this.style, this.colorArgb, this.state, this.enabled, this.onClick, this.onLongClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
    }
}
