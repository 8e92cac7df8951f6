/*
 * Holds a destination address, a satoshi amount and a flag telling whether the entry is the fee
 * output, with value equality, hashing and a string form.
 */
package app.chain;

import app.nav.ComposeUiUpdater;
import app.startup.CodeUtils;

public final class Payout {
    public final String address;
    public final long amountSat;
    public final boolean isFeeOutput;

    public Payout(String address, long amountSat, boolean isFeeOutput) {
        this.address = address;
        this.amountSat = amountSat;
        this.isFeeOutput = isFeeOutput;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Payout)) {
            return false;
        }
        Payout payout = (Payout) o;
        // A null address throws NullPointerException here and in hashCode; the fields are checked
        // address first, then amount, then the flag.
        if (!address.equals(payout.address)) {
            return false;
        }
        if (amountSat != payout.amountSat) {
            return false;
        }
        return isFeeOutput == payout.isFeeOutput;
    }

    @Override
    public final int hashCode() {
        int hash = ComposeUiUpdater.mixLong(address.hashCode() * 31, 31, amountSat);
        return Boolean.hashCode(isFeeOutput) + hash;
    }

    @Override
    public final String toString() {
        // Builds the text Out(address=..., amountSat=..., isFeeOutput=...), with the helper
        // appending the flag and the closing bracket.
        return CodeUtils.appendBooleanAndString(new StringBuilder("Out(address=").append(address).append(", amountSat=").append(amountSat)
                .append(", isFeeOutput="), isFeeOutput, ")");
    }
}
