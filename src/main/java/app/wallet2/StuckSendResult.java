/*
 * Immutable value of four integer counts (dropped, kept, asset rows cleared, orphans cleared) with
 * field-by-field equality, a combined hash and a readable toString.
 */
package app.wallet2;

import app.nav.ComposeUiUpdater;

public final class StuckSendResult {
    public final int assetRowsCleared;
    public final int dropped;
    public final int kept;
    public final int orphansCleared;

    /**
     * Arguments come as dropped, kept, assetRowsCleared, orphansCleared, which is not the field
     * declaration order, so positional callers must follow this order.
     */
    public StuckSendResult(int dropped, int kept, int assetRowsCleared, int orphansCleared) {
        this.dropped = dropped;
        this.kept = kept;
        this.assetRowsCleared = assetRowsCleared;
        this.orphansCleared = orphansCleared;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StuckSendResult)) {
            return false;
        }
        StuckSendResult stuckSendResult = (StuckSendResult) obj;
        return this.dropped == stuckSendResult.dropped && this.kept == stuckSendResult.kept && this.assetRowsCleared == stuckSendResult.assetRowsCleared && this.orphansCleared == stuckSendResult.orphansCleared;
    }

    /**
     * Starts from dropped times 31, folds in kept and then assetRowsCleared through hashCombine
     * with 31, and adds orphansCleared last, so equal values hash equally.
     */
    public final int hashCode() {
        return Integer.hashCode(this.orphansCleared) + ComposeUiUpdater.hashCombine(this.assetRowsCleared, ComposeUiUpdater.hashCombine(this.kept, Integer.hashCode(this.dropped) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StuckSendResult(dropped=");
        sb.append(this.dropped);
        sb.append(", kept=");
        sb.append(this.kept);
        sb.append(", assetRowsCleared=");
        sb.append(this.assetRowsCleared);
        sb.append(", orphansCleared=");
        return ComposeUiUpdater.appendFieldAndClose(sb, this.orphansCleared, ")");
    }
}
