/*
 * Bundles seven lists (txids, vouts, amounts, chains, indices, scripts and skippedNoScript) with a
 * long totalIn, and compares, hashes and prints them all.
 */
package app.chain;

import java.util.ArrayList;
import app.nav.ComposeUiUpdater;

public final class SweepInputs {
    public final ArrayList txids;
    public final ArrayList vouts;
    public final ArrayList amounts;
    public final ArrayList chains;
    public final ArrayList indices;
    public final ArrayList scripts;
    public final long totalIn;
    public final ArrayList skippedNoScript;

    public SweepInputs(ArrayList txids, ArrayList vouts, ArrayList amounts,
                       ArrayList chains, ArrayList indices, ArrayList scripts, long totalIn,
                       ArrayList skippedNoScript) {
        this.txids = txids;
        this.vouts = vouts;
        this.amounts = amounts;
        this.chains = chains;
        this.indices = indices;
        this.scripts = scripts;
        this.totalIn = totalIn;
        this.skippedNoScript = skippedNoScript;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SweepInputs)) {
            return false;
        }
        SweepInputs other = (SweepInputs) o;
        // Fields are checked in declaration order and the first mismatch returns false; each list
        // compares element by element, so order matters.
        if (!txids.equals(other.txids)) {
            return false;
        }
        if (!vouts.equals(other.vouts)) {
            return false;
        }
        if (!amounts.equals(other.amounts)) {
            return false;
        }
        if (!chains.equals(other.chains)) {
            return false;
        }
        if (!indices.equals(other.indices)) {
            return false;
        }
        if (!scripts.equals(other.scripts)) {
            return false;
        }
        // totalIn is stored as given and is not recomputed from amounts, so two results can differ
        // here even when all the lists match.
        if (totalIn != other.totalIn) {
            return false;
        }
        if (!skippedNoScript.equals(other.skippedNoScript)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // With all lists empty, the running value goes 31, 992, 30783, 954304, 29583455, and then
        // 917087136 reaches mixLong with totalIn, since an empty list hashes to 1.
        int i = txids.hashCode() * 31;
        int i1 = (vouts.hashCode() + i) * 31;
        int i2 = (amounts.hashCode() + i1) * 31;
        int i3 = (chains.hashCode() + i2) * 31;
        int i4 = (indices.hashCode() + i3) * 31;
        int hash = ComposeUiUpdater.mixLong((scripts.hashCode() + i4) * 31, 31, totalIn);
        return skippedNoScript.hashCode() + hash;
    }

    @Override
    public final String toString() {
        // Prints every field, including all script entries, so the string grows with the number of
        // inputs.
        return "SweepInputs(txids=" + txids + ", vouts=" + vouts + ", amounts=" + amounts + ", chains=" + chains
                + ", indices=" + indices + ", scripts=" + scripts + ", totalIn=" + totalIn
                + ", skippedNoScript=" + skippedNoScript + ")";
    }
}
