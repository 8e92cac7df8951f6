/*
 * Value object for one transfer step: skip, range, percent and burn flags, plus a target output
 * index and an amount. equals, hashCode and toString all cover the same six fields, so two
 * instances with equal fields behave as the same key in a map or set.
 */
package app.asset;

public final class TransferInstruction {

    public final boolean skip;

    public final boolean range;

    public final boolean percent;

    public final int outputIndex;

    public final long amount;

    public final boolean isBurn;

    public TransferInstruction(boolean skip, boolean range, boolean percent,
                               int outputIndex, long amount, boolean isBurn) {
        this.skip = skip;
        this.range = range;
        this.percent = percent;
        this.outputIndex = outputIndex;
        this.amount = amount;
        this.isBurn = isBurn;
    }

    /**
     * Shorter constructor that fixes isBurn to false.
     */
    public TransferInstruction(boolean skip, boolean range, boolean percent, int outputIndex, long amount) {
        this(skip, range, percent, outputIndex, amount, false);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransferInstruction)) return false;
        TransferInstruction other = (TransferInstruction) o;
        if (skip != other.skip) return false;
        if (range != other.range) return false;
        if (percent != other.percent) return false;
        if (outputIndex != other.outputIndex) return false;
        if (amount != other.amount) return false;
        return isBurn == other.isBurn;
    }

    @Override
    public final int hashCode() {
        // Fields are folded with the multiplier 31 in the same order that equals compares them;
        // isBurn is added last without a further multiply, so true adds 1231 and false adds 1237.
        int flagsHash = B2.S_2.e(B2.S_2.e(Boolean.hashCode(skip) * 31, 31, range), 31, percent);
        int indexHash = B2.S_2.c(outputIndex, flagsHash, 31);
        int amountHash = B2.S_2.d(indexHash, 31, amount);
        return amountHash + Boolean.hashCode(isBurn);
    }

    @Override
    public final String toString() {
        return "TransferInstruction(skip=" + skip
                + ", range=" + range
                + ", percent=" + percent
                + ", outputIndex=" + outputIndex
                + ", amount=" + amount
                + ", isBurn=" + isBurn
                + ")";
    }
}
