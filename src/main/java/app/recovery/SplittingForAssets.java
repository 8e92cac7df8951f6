/*
 * An Outcome holding feeOutputCount, the only field used for equality, the hash code and the text
 * form. Instances with the same count are equal, and Integer.hashCode makes the hash the count
 * itself, so a count of 3 hashes to 3.
 */
package app.recovery;

import app.nav.ComposeUiUpdater;

public final class SplittingForAssets extends Outcome {

    public final int feeOutputCount;

    public SplittingForAssets(int feeOutputCount) {
        this.feeOutputCount = feeOutputCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SplittingForAssets)) return false;
        SplittingForAssets that = (SplittingForAssets) other;
        return this.feeOutputCount == that.feeOutputCount;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(feeOutputCount);
    }

    @Override
    public String toString() {
        return ComposeUiUpdater.appendAndClose(new StringBuilder("SplittingForAssets(feeOutputCount="), feeOutputCount, ")");
    }
}
