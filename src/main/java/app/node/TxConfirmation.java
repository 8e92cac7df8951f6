/*
 * Immutable pair of a height and a time, compared by value.
 */
package app.node;

public final class TxConfirmation {

    /**
     * Both fields are compared with ==, so two confirmations match only when height and time are
     * identical.
     */
    public final long height;

    public final long time;

    public TxConfirmation(long height, long time) {
        super();
        this.height = height;
        this.time = time;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TxConfirmation)) {
            return false;
        }
        TxConfirmation confirmation = (TxConfirmation) other;
        if (this.height != confirmation.height) {
            return false;
        }
        return this.time == confirmation.time;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by Long.hashCode, then height times 31 plus time; height
        // 10 and time 7 give 317.
        return Long.hashCode(this.time) + (Long.hashCode(this.height) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("TxConfirmation(height=");
        stringBuilder.append(this.height);
        stringBuilder.append(", time=");
        stringBuilder.append(this.time);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
