/*
 * An immutable pair of a quantity and the number of UTXOs behind it, compared by both fields.
 */
package app.asset;

public final class HeldBalance {
    public final long quantity;
    public final int utxoCount;

    /**
     * The count comes first and the quantity second, the reverse of the field order. For example,
     * new HeldBalance(2, 500L) has quantity 500 and utxoCount 2.
     */
    public HeldBalance(int utxoCount, long quantity) {
        this.quantity = quantity;
        this.utxoCount = utxoCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof HeldBalance == false) {
            return false;
        }
        HeldBalance other2 = (HeldBalance) other;
        if (this.quantity != other2.quantity) {
            return false;
        }
        if (this.utxoCount != other2.utxoCount) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds utxoCount's hash to 31 times the quantity's hash, so any two equal balances hash
        // alike.
        return Integer.hashCode(this.utxoCount) + Long.hashCode(this.quantity) * 31;
    }

    @Override
    public final String toString() {
        return "HeldBalance(quantity=" + this.quantity + ", utxoCount=" + this.utxoCount + ')';
    }
}
