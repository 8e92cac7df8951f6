/*
 * Holds the app's colours as packed Long constants and builds a Material colour scheme from them.
 * Several names alias one value, so changing a base constant changes every alias that points to
 * it. Theme unpacks each constant with Color(value.toULong()) before passing it to Material3.
 */
package app.support

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's palette as packed colours (Color(0xAARRGGBB).value = argb shl 32, as the compiled callers
 * use them; readable callers wrap one in Color(...toULong())) and the Material theme built on it. */
object AppColors {
    /**
     * Shifting 0xFF00AAFF left by 32 puts the ARGB bits in the high half, giving
     * 0xFF00AAFF_00000000. That is the value form Compose's Color uses for an sRGB colour, with
     * the low 32 bits left at 0.
     */
    const val accent = 0xFF00AAFFL shl 32
    const val Accent = accent
    const val accentColor = accent
    const val infoColor = accent
    const val checkboxChecked = accent
    const val accentVariant = 0xFF4FC3F7L shl 32
    const val secondaryAccent = accentVariant
    const val highlightColor = accentVariant
    const val primary = accent
    const val Primary = primary
    const val secondary = 0xFF8899AAL shl 32
    const val secondaryText = secondary
    const val background = 0xFF0A1628L shl 32
    const val headerBackground = 0xFF1A2742L shl 32
    const val baseColor = 0xFF243352L shl 32
    const val Error = 0xFFE53935L shl 32
    const val Destructive = Error
    const val warning = 0xFFFFCC66L shl 32
    const val Warning = warning
    const val success = 0xFF4CAF50L shl 32
    const val Active = success
    const val Subtle = 0xFF546E7AL shl 32
    const val Grey = 0xFFB0BEC5L shl 32
    const val OnSurface = 0xFFFFFFFFL shl 32
    const val selectedContent = OnSurface

    /** Wraps [content] in MaterialTheme with the palette above, dark or light. */
    @Composable
    fun Theme(darkTheme: Boolean, content: @Composable () -> Unit) {
        // The dark scheme sets background and surface from the palette. The light scheme sets only
        // primary, secondary and error, so its other roles keep Material3's light defaults.
        val colorScheme = if (darkTheme) {
            darkColorScheme(primary = Color(primary.toULong()), secondary = Color(secondary.toULong()),
                background = Color(background.toULong()), surface = Color(headerBackground.toULong()),
                error = Color(Error.toULong()))
        } else {
            lightColorScheme(primary = Color(primary.toULong()), secondary = Color(secondary.toULong()),
                error = Color(Error.toULong()))
        }
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
