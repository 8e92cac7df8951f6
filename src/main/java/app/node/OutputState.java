/*
 * Eight output states. Renaming or reordering them changes their name() and ordinal() values.
 */
package app.node;

import kotlin.enums.EnumEntriesKt;

public enum OutputState {

    SPENDABLE,
    HELD_ASSET,
    HELD_UNKNOWN,
    PROVEN_PLAIN,
    DIGIDOLLAR,
    IMMATURE,
    PENDING,
    NOT_IN_WALLET;

    static {
        EnumEntriesKt.enumEntries(values());
    }
}
