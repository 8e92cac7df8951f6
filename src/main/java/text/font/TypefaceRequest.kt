/*
 * Describes one typeface lookup by family, weight, style, synthesis and a resource-loader cache
 * key, with value equality and hashing so equal requests can serve as the same map key. Style and
 * synthesis are plain Ints compared through the TxResult2 and SynthesisFlags helpers.
 */
package text.font

internal class TypefaceRequest(
    val fontFamily: FontFamilies?,
    val fontWeight: FontWeight,
    val fontStyle: Int,
    val fontSynthesis: Int,
    val resourceLoaderCacheKey: Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypefaceRequest) return false

        if (fontFamily != other.fontFamily) return false
        if (fontWeight != other.fontWeight) return false
        if (!TxResult2.equalsValue(fontStyle, other.fontStyle)) return false
        if (!SynthesisFlags.equalsSynthesis(fontSynthesis, other.fontSynthesis)) return false
        if (resourceLoaderCacheKey != other.resourceLoaderCacheKey) return false
        return true
    }

    override fun hashCode(): Int {
        var result = fontFamily?.hashCode() ?: 0
        result = 31 * result + fontWeight.hashCode()
        // The raw Ints are hashed, so this agrees with equals only while those helpers compare by
        // plain value.
        result = 31 * result + fontStyle.hashCode()
        result = 31 * result + fontSynthesis.hashCode()
        result = 31 * result + (resourceLoaderCacheKey?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Style 0 prints Normal, 1 Italic and anything else Invalid; synthesis is rendered through
        // SynthesisFlags.checkRadix.
        return "TypefaceRequest(" +
                "fontFamily=$fontFamily, " +
                "fontWeight=$fontWeight, " +
                "fontStyle=" +
                (if (TxResult2.equalsValue(fontStyle, 0)) "Normal"
                else if (TxResult2.equalsValue(fontStyle, 1)) "Italic"
                else "Invalid") +
                ", fontSynthesis=${SynthesisFlags.checkRadix(fontSynthesis)}" +
                ", resourceLoaderCacheKey=$resourceLoaderCacheKey" +
                ")"
    }
}
