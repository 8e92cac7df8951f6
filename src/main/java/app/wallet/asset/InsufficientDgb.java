/*
 * Value object for a DGB shortfall, pairing the amount required with the amount available.
 * Equality and hashing use both numbers, so two shortfalls match only when both agree.
 */
package app.wallet.asset;

import app.nav.ComposeUiUpdater;

/** Not enough DGB: the amount required and the amount available. */
public final class InsufficientDgb extends textutil.TextUtils2 {
    public final long required;
    public final long available;

    public InsufficientDgb(long required, long available) {
        // The superclass receives 0, matching InsufficientAsset.
        super(0);
        this.required = required;
        this.available = available;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsufficientDgb)) {
            return false;
        }
        InsufficientDgb insufficientDgb = (InsufficientDgb) obj;
        return this.required == insufficientDgb.required && this.available == insufficientDgb.available;
    }

    @Override
    public final int hashCode() {
        // For example, required 1000 and available 400 give 1000 * 31 + 400 = 31400.
        return (Long.hashCode(this.required) * 31) + Long.hashCode(this.available);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InsufficientDgb(required=");
        sb.append(this.required);
        sb.append(", available=");
        return ComposeUiUpdater.appendLong(this.available, ")", sb);
    }
}
