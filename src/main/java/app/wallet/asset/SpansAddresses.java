/*
 * Selection result carrying one long, largestSingleSource. Its equality, hash and text all derive
 * from that value alone.
 */
package app.wallet.asset;

public final class SpansAddresses implements SelectionResult {
    public final long largestSingleSource;

    public SpansAddresses(long largestSingleSource) {
        this.largestSingleSource = largestSingleSource;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SpansAddresses)) {
            return false;
        }
        return this.largestSingleSource == ((SpansAddresses) obj).largestSingleSource;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.largestSingleSource);
    }

    @Override
    public final String toString() {
        return "SpansAddresses(largestSingleSource=" + this.largestSingleSource + ")";
    }
}
