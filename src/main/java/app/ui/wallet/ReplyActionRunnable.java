/*
 * Zero-argument actions on an AssetViewModel, chosen by kind: verify the selected asset, toggle
 * the filter with a prefilled amount, cancel and reset, or reset the screen state. Each call reads
 * the view model's state at the moment it runs, not when the action is built, and returns Unit.
 */
package app.ui.wallet;

import app.uri.AmountFormat;
import java.math.BigDecimal;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReplyActionRunnable implements Function0 {
    public final int kind;
    public final AssetViewModel owner;

    public ReplyActionRunnable(AssetViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        AssetViewModel owner = this.owner;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 2 do the same thing; while no asset is selected the value is null
                // and nothing is verified.
                String al = (String) owner.selectedAssetId.getValue();
                if (al != null) {
                    owner.verifyAsset(al);
                }
                return unit;
            case 1:
                // Toggles the filter; when it gets enabled, prefills the text with the formatted amount.
                D6.f0_2 mutableState = owner.filterEnabled;
                boolean booleanValue = ((Boolean) mutableState.getValue()).booleanValue();
                mutableState.j(null, !booleanValue);
                // The branch uses the value read before the write, so prefilling happens only on
                // the switch from false to true.
                if (!booleanValue) {
                    BigDecimal bigDecimal = AmountFormat.MAX_AMOUNT;
                    // The prefill is the view model's staleTimeout formatted as sats; turning the
                    // filter off leaves the text as it was.
                    String al2 = AmountFormat.formatSats(owner.staleTimeout);
                    D6.f0_2 mutableState2 = owner.filterText;
                    mutableState2.getClass();
                    mutableState2.j(null, al2);
                }
                return unit;
            case 2:
                String al3 = (String) owner.selectedAssetId.getValue();
                if (al3 != null) {
                    owner.verifyAsset(al3);
                }
                return unit;
            case 3:
                owner.cancelAndReset();
                return unit;
            // Kinds 4, 5 and every other value reset the screen state.
            case 4:
                owner.resetScreenState();
                return unit;
            case 5:
                owner.resetScreenState();
                return unit;
            default:
                owner.resetScreenState();
                return unit;
        }
    }
}
