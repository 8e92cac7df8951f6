package app.asset;

/**
 * Bit-level reader over a byte array, most significant bit first.
 */
public final class BitReader {

    /**
     * Holds 10^0 through 10^18, which is 19 entries. 10^19 would exceed Long.MAX_VALUE, so the
     * table cannot grow.
     */
    public static final long[] powersOfTen;

    /** Raw byte data being read. */
    public final byte[] data;

    /** Current bit position from the start of data. */
    public int bitPosition;

    /** Total bit length (data.size * 8). */
    public final int bitLength;

    /**
     * Reading starts at the most significant bit of data[0]. The array is used as given, not
     * copied.
     */
    public BitReader(byte[] data) {
        this.data = data;
        this.bitPosition = 0;
        this.bitLength = data.length * 8;
    }

    /** Returns the number of bits remaining to be read. */
    public int bitsRemaining() {
        return this.bitLength - this.bitPosition;
    }

    /**
     * Reads up to 64 bits and returns them as a Long, MSB first.
     */
    public long readBits(int count) {
        if (count < 1 || count > 64) {
            throw new IllegalArgumentException("Bit count must be between 1 and 64, got " + count);
        }
        if (bitsRemaining() < count) {
            throw new IllegalStateException(
                "Not enough bits: need " + count + ", have " + bitsRemaining()
            );
        }

        long result = 0;
        int remaining = count;

        while (remaining > 0) {
            int byteIndex = this.bitPosition / 8;
            int bitOffset = this.bitPosition % 8;
            int bitsInByte = 8 - bitOffset;
            // For example, at bit position 5, reading 6 bits takes the low 3 bits of one byte and
            // then the top 3 bits of the next.
            int bitsToTake = Math.min(remaining, bitsInByte);

            // The byte is sign-extended to int. Because shift plus bitsToTake never exceeds 8, the
            // mask drops the extended bits.
            int byteValue = data[byteIndex];

            int shift = bitsInByte - bitsToTake;
            int mask = (1 << bitsToTake) - 1;
            int extracted = (byteValue >>> shift) & mask;

            result = (result << bitsToTake) | extracted;

            this.bitPosition += bitsToTake;
            remaining -= bitsToTake;
        }

        return result;
    }

    /**
     * Reads a fixed-precision value: a 3-bit header selects the widths of the
     * mantissa and exponent that follow, and the result is mantissa * 10^exponent.
     *
     * @return The decoded value as a Long
     */
    public long readFixedPrecision() {
        if (bitsRemaining() < 3) {
            throw new IllegalStateException("Not enough bits for fixed precision header");
        }

        // rid runs from 1 to 8. Each layout below consumes exactly rid * 8 bits, header included.
        // For example, rid 2 uses 3 + 9 + 4 = 16 bits.
        int rid = (int) readBits(3) + 1;
        int exponent;
        long mantissa;

        // Headers 110 and 111 share one form. Only the leading 11 counts as header, and the third
        // bit goes back to the mantissa, giving 2 + 54 = 56 bits.
        if (rid >= 7) {
            this.bitPosition--;
            rid = 7;
        }

        if (rid == 1) {
            // 3-bit header + 5-bit mantissa
            mantissa = readBits(5);
            exponent = 0;
        } else if (rid < 5) {
            // (rid*8 - 7)-bit mantissa + 4-bit exponent
            mantissa = readBits(rid * 8 - 7);
            exponent = (int) readBits(4);
        } else if (rid < 7) {
            // (rid*8 - 6)-bit mantissa + 3-bit exponent
            mantissa = readBits(rid * 8 - 6);
            exponent = (int) readBits(3);
        } else {
            // 54-bit flat mantissa, no exponent
            mantissa = readBits(54);
            exponent = 0;
        }

        if (exponent < 0 || exponent >= powersOfTen.length) {
            throw new IllegalArgumentException(
                "Exponent must be 0-" + (powersOfTen.length - 1) + ", got " + exponent
            );
        }

        // The product is not range-checked. A wide mantissa with a large exponent wraps around in
        // long arithmetic.
        return mantissa * powersOfTen[exponent];
    }

    /**
     * Skips the specified number of bits.
     */
    public void skipBits(int count) {
        if (bitsRemaining() < count) {
            throw new IllegalStateException(
                "Not enough bits to skip: need " + count + ", have " + bitsRemaining()
            );
        }
        this.bitPosition += count;
    }

    static {
        long[] powers = new long[19];
        long value2 = 1L;
        for (int i = 0; i < powers.length; i++) {
            powers[i] = value2;
            value2 *= 10L;
        }
        powersOfTen = powers;
    }
}
