// Stand-in for the spelling base.Unit of kotlin.Unit (= c6.r_2); INSTANCE is the real Unit object.
package base;

public final class Unit {
    public static final Object INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
