// Stand-in for the spelling c6.Unit of kotlin.Unit (= c6.r_2); INSTANCE is the real Unit object.
package c6;

public final class Unit {
    public static final Object INSTANCE = kotlin.Unit.INSTANCE;

    private Unit() {
    }
}
