/*
 * Immutable pair of a count and a satoshi amount, compared by value. The no-argument constructor
 * gives the zero total, with count 0 and 0 satoshis.
 */
package app.node;

public final class ClassTotal {

    public final int count;

    public final long satoshis;

    public ClassTotal() {
        this(0, 0L);
    }

    public ClassTotal(int count, long satoshis) {
        super();
        this.count = count;
        this.satoshis = satoshis;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ClassTotal)) {
            return false;
        }
        ClassTotal total = (ClassTotal) other;
        if (this.count != total.count) {
            return false;
        }
        return this.satoshis == total.satoshis;
    }

    @Override
    public final int hashCode() {
        // Hash is count times 31 plus the satoshi hash, so equal totals always hash alike. For
        // example, count 2 with 100 satoshis gives 62 + 100 = 162.
        return Long.hashCode(this.satoshis) + (Integer.hashCode(this.count) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ClassTotal(count=");
        stringBuilder.append(this.count);
        stringBuilder.append(", sat=");
        stringBuilder.append(this.satoshis);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
