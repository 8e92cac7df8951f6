/*
 * Joins two Modifiers so that both must match, and folds visit first, then second.
 */
package filters

private class CombinedFilter(
    private val first: Modifier,
    private val second: Modifier,
) : Modifier {
    override fun matches(predicate: (Item) -> Boolean) = first.matches(predicate) && second.matches(predicate)

    override fun <R> fold(
        initial: R,
        operation: (R, Item) -> R,
    ): R = second.fold(first.fold(initial, operation), operation)

    /**
     * Equality depends on order, so first+second differs from second+first, as the hash does.
     */
    override fun equals(other: Any?): Boolean = other is CombinedFilter && first == other.first && second == other.second

    override fun hashCode() = first.hashCode() + 31 * second.hashCode()

    /**
     * Prints items comma-separated in fold order, for example [a, b].
     */
    override fun toString() = "[${fold("", commaJoiner)}]"
}
