package app.ui.wallet

/** Looks up the item at an index (failing when it is out of range) and yields no value. */
internal class ListIndexAccessor(
    private val kind: Int,
    private val items: List<*>,
) : (Int) -> Any? {

    /**
     * Throws `IndexOutOfBoundsException` for an index out of range, otherwise always returns null.
     */
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
