// Stand-in: kotlin.enums' EnumEntriesList (the entries of an enum, in declaration order).
package enums

class EnumEntryList(private val entries: Array<out Enum<*>>) : AbstractList<Enum<*>>() {
    override val size: Int get() = entries.size

    override fun get(index: Int): Enum<*> = entries[index]
}
