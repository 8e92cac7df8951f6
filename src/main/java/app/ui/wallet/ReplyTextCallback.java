/*
 * Zero-argument callback that forwards an OwnedAsset's id to a one-argument function and returns
 * Unit.
 */
package app.ui.wallet;

import app.uri.OwnedAsset;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/// Passes the holder's asset id to the callback.
public final class ReplyTextCallback implements Function0 {
    public final int kind;
    public final Function1 onValue;
    public final OwnedAsset holder;

    public ReplyTextCallback(Function1 onValue, OwnedAsset holder, int kind) {
        this.kind = kind;
        this.onValue = onValue;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Both kinds run the same steps; the id is fetched from the holder on each call, not
            // captured when the callback is built.
            case 0:
                String al = this.holder.getAssetId();
                this.onValue.invoke(al);
                return Unit.INSTANCE;
            default:
                String al3 = this.holder.getAssetId();
                this.onValue.invoke(al3);
                return Unit.INSTANCE;
        }
    }
}
