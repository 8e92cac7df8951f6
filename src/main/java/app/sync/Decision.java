/*
 * Immutable pair of drop flags with value equality, a hash combining both and a text form naming
 * each.
 */
package app.sync;

import app.startup.CodeUtils;

public final class Decision {

    public final boolean dropFilterChain;
    public final boolean dropScanLedger;

    public Decision(boolean dropFilterChain, boolean dropScanLedger) {
        this.dropFilterChain = dropFilterChain;
        this.dropScanLedger = dropScanLedger;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof Decision)) return false;
        Decision other = (Decision) object;
        return dropFilterChain == other.dropFilterChain && dropScanLedger == other.dropScanLedger;
    }

    @Override
    public int hashCode() {
        // Order matters: the first flag is multiplied by 31, so (true, false) hashes to 31*1231 +
        // 1237 = 39398, while (false, true) gives 31*1237 + 1231 = 39578.
        int outerBoolHash = 31 * Boolean.hashCode(dropFilterChain);
        return Boolean.hashCode(dropScanLedger) + outerBoolHash;
    }

    @Override
    public String toString() {
        return CodeUtils.appendBooleanAndString(new StringBuilder("Decision(dropFilterChain=").append(dropFilterChain)
                .append(", dropScanLedger="), dropScanLedger, ")");
    }
}
