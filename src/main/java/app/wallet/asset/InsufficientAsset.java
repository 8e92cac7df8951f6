/*
 * Value object for a shortfall in asset quantity, pairing the quantity required with the quantity
 * available. Equality and hashing use both numbers, so two shortfalls match only when both agree.
 */
package app.wallet.asset;

import app.nav.ComposeUiUpdater;

/** Not enough of the asset: the quantity required and the quantity available. */
public final class InsufficientAsset extends textutil.TextUtils2 {
    public final long required;
    public final long available;

    public InsufficientAsset(long required, long available) {
        // The superclass receives 0, the same argument InsufficientDgb passes.
        super(0);
        this.required = required;
        this.available = available;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InsufficientAsset)) {
            return false;
        }
        InsufficientAsset insufficientAsset = (InsufficientAsset) obj;
        return this.required == insufficientAsset.required && this.available == insufficientAsset.available;
    }

    @Override
    public final int hashCode() {
        // For example, required 5 and available 2 give 5 * 31 + 2 = 157, since Long.hashCode of a
        // small non-negative long is the value itself.
        return (Long.hashCode(this.required) * 31) + Long.hashCode(this.available);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("InsufficientAsset(required=");
        sb.append(this.required);
        sb.append(", available=");
        return ComposeUiUpdater.appendLong(this.available, ")", sb);
    }
}
