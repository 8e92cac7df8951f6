// Stand-in for the readable spelling core.UnitValue of kotlin.Unit, as Java callers return it.
package core;

import kotlin.Unit;

public final class UnitValue {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitValue() {
    }
}
