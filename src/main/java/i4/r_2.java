/*
 * Value pair of two classes, equal when both classes are equal and hashed from the same pair. Its
 * toString names the first class and gives the second as the serialization type.
 */
package i4;

import java.util.Objects;

public final class r_2 {
    public final Class a;
    public final Class b;

    public r_2(Class cls, Class cls2) {
        this.a = cls;
        this.b = cls2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof r_2)) {
            return false;
        }
        return ((r_2) obj).a.equals(this.a)
                && ((r_2) obj).b.equals(this.b);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.a, this.b);
    }

    @Override
    public final String toString() {
        return this.a.getSimpleName() + " with serialization type: " + this.b.getSimpleName();
    }

}
