/*
 * Value result holding an amount in cents, a count of unspent outputs and a list of transaction id
 * strings. Equality and hashing cover all three fields.
 */
package app.node;

import app.nav.ComposeUiUpdater;

import java.util.ArrayList;

public final class DigiDollarHoldingResult {

    public final long cents;

    public final int unspentCount;

    /**
     * This is a mutable ArrayList held by reference. Changing it after construction changes equals
     * and hashCode, so leave it unchanged while the result sits in a hash set or is a map key.
     */
    public final ArrayList<String> txids;

    public DigiDollarHoldingResult(long cents, int unspentCount, ArrayList<String> txids) {
        super();
        this.cents = cents;
        this.unspentCount = unspentCount;
        this.txids = txids;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DigiDollarHoldingResult)) {
            return false;
        }
        DigiDollarHoldingResult result = (DigiDollarHoldingResult) other;
        if (this.cents != result.cents) {
            return false;
        }
        if (unspentCount != result.unspentCount) {
            return false;
        }
        if (!txids.equals(result.txids)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from the cents hash times 31, mixes in unspentCount through combineHash and adds
        // the list hash last, in the same field order that equals checks.
        return ComposeUiUpdater.combineHash(this.unspentCount, Long.hashCode(this.cents) * 31, 31) + this.txids.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("DigiDollarHoldingResult(cents=");
        stringBuilder.append(this.cents);
        stringBuilder.append(", unspentCount=");
        stringBuilder.append(this.unspentCount);
        stringBuilder.append(", txids=");
        stringBuilder.append(this.txids);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
