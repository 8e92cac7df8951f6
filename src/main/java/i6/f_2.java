/*
 * Boxes primitives through their constructors, so each call yields a new object and == between two
 * results is false even for equal values.
 */
package i6;

public abstract class f_2 {
    public static final T6.i_2 a = new T6.i_2(null, null, null);
    public static T6.i_2 b;

    public static final Character a(char c5) {
        return new Character(c5);
    }

    public static final Integer b(int i5) {
        return new Integer(i5);
    }

    public static final Long c(long j5) {
        return new Long(j5);
    }

}
