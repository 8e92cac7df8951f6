// Stand-ins for R8's material3 token names: t_2 = OutlinedButtonTokens (a = the outline width, dp),
// d_2 = ColorSchemeKeyTokens (the names the code reads).
package x0

import androidx.compose.material3.ColorScheme

object t_2 {
    @JvmField val a: Float = 1f
}

enum class d_2 {
    Outline;

    /** This token's colour in [scheme], as the packed Color value. */
    fun of(scheme: ColorScheme): Long = when (this) {
        Outline -> scheme.outline
    }.value.toLong()
}
