/*
 * Names the three outcome kinds that DigiDollarOutcomeLine pairs with an amount.
 */
package app.recovery;

public enum MoveOutcome {
    MOVED,
    LEFT_BEHIND,
    UNREACHABLE,
}
