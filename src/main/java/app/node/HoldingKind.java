/*
 * Three holding kinds, declared in a fixed ordinal order.
 */
package app.node;

import kotlin.enums.EnumEntriesKt;

public enum HoldingKind {

    ASSET,
    UNKNOWN_REMAINDER,
    PROVEN_ZERO;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
