// Stand-in: R8's outlined message builder (prefix, value, suffix).
package messages

object Messages {
    @JvmStatic
    fun wrap(prefix: String, suffix: String, value: Int): String = prefix + value + suffix
}
