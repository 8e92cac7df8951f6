/*
 * Serves as a map key pairing a Class with a p4.a_2 identifier. Two instances are equal when both
 * parts are equal, and hashCode hashes the same two parts, which i_2 relies on when it looks up
 * parsers.
 */
package i4;

import java.util.Objects;

public final class q_2 {
    public final Class a;
    public final p4.a_2 b;

    public q_2(Class cls, p4.a_2 objectIdentifier) {
        this.a = cls;
        this.b = objectIdentifier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof q_2)) {
            return false;
        }
        return ((q_2) obj).a.equals(this.a)
                && ((q_2) obj).b.equals(this.b);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.a, this.b);
    }

    @Override
    public final String toString() {
        return this.a.getSimpleName() + ", object identifier: " + this.b;
    }
}
