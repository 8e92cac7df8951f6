// Stand-in for R8's c6.r_2 = kotlin.Unit; a is the real Unit object, so it flows as Object.
package c6;

public final class r_2 {
    public static final Object a = kotlin.Unit.INSTANCE;

    private r_2() {
    }
}
