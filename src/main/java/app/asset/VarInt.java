/*
 * An immutable pair of a long value and an int nextOffset, compared by both fields.
 */
package app.asset;

public final class VarInt {
    public final long value;
    public final int nextOffset;

    /**
     * The offset comes first and the value second, the reverse of the field order. For example,
     * new VarInt(5, 300L) has value 300 and nextOffset 5.
     */
    public VarInt(int nextOffset, long value) {
        this.value = value;
        this.nextOffset = nextOffset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof VarInt == false) {
            return false;
        }
        VarInt other2 = (VarInt) other;
        if (this.value != other2.value) {
            return false;
        }
        if (this.nextOffset != other2.nextOffset) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adds nextOffset's hash to 31 times the value's hash, so any two equal instances hash
        // alike.
        return Integer.hashCode(this.nextOffset) + Long.hashCode(this.value) * 31;
    }

    @Override
    public final String toString() {
        return "VarInt(value=" + this.value + ", nextOffset=" + this.nextOffset + ')';
    }
}
