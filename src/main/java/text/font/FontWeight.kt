package text.font

/**
 * The thickness of this font's glyph strokes relative to other fonts.
 */
class FontWeight(val weight: Int) : Comparable<FontWeight> {
    init {
        // Any value outside 1..1000, including 0 and negatives, throws IllegalArgumentException at
        // construction.
        require(weight in 1..1000) {
            "Font weight can be in range [1, 1000]. Current value: $weight"
        }
    }

    /**
     * Compares this object to the specified object for order.
     *
     * @return 0 if this object is equal to the [other] object, a negative number if it's less than
     * [other] or a positive number if it's greater than [other].
     */
    override fun compareTo(other: FontWeight): Int {
        return weight.compareTo(other.weight)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FontWeight) return false

        if (weight != other.weight) return false

        return true
    }

    override fun hashCode(): Int {
        // The weight itself is the hash, consistent with equals and compareTo.
        return weight
    }

    override fun toString(): String {
        return "FontWeight(weight=$weight)"
    }

    companion object {
        val Normal = FontWeight(400)
        val Medium = FontWeight(500)
        val SemiBold = FontWeight(600)
        val Bold = FontWeight(700)

        /**
         * This is the same instance as SemiBold, so identity checks also hold.
         */
        val SemiBoldAlias = SemiBold


        /**
         * The nine steps from 100 to 900 in ascending order, reusing the named constants.
         */
        internal val values = listOf(
            FontWeight(100),
            FontWeight(200),
            FontWeight(300),
            Normal,
            Medium,
            SemiBold,
            Bold,
            FontWeight(800),
            FontWeight(900),
        )
    }
}
