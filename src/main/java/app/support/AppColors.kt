package app.support

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The app's palette and the Material theme built on it. */
object AppColors {
    val accent = Color(0xFF00AAFF)
    @get:JvmName("getAccentUpper")
    val Accent = accent
    val accentColor = accent
    val infoColor = accent
    val checkboxChecked = accent
    val accentVariant = Color(0xFF4FC3F7)
    val secondaryAccent = accentVariant
    val highlightColor = accentVariant
    val primary = accent
    @get:JvmName("getPrimaryUpper")
    val Primary = primary
    val secondary = Color(0xFF8899AA)
    val background = Color(0xFF0A1628)
    val headerBackground = Color(0xFF1A2742)
    val baseColor = Color(0xFF243352)
    val Error = Color(0xFFE53935)
    val Destructive = Error
    val warning = Color(0xFFFFCC66)
    @get:JvmName("getWarningUpper")
    val Warning = warning
    val success = Color(0xFF4CAF50)
    val Active = success
    val Subtle = Color(0xFF546E7A)
    val Grey = Color(0xFFB0BEC5)
    val OnSurface = Color.White
    val selectedContent = Color.White

    /** Wraps [content] in MaterialTheme with the palette above, dark or light. */
    @Composable
    fun Theme(darkTheme: Boolean, content: @Composable () -> Unit) {
        val colorScheme = if (darkTheme) {
            darkColorScheme(primary = primary, secondary = secondary, background = background,
                surface = headerBackground, error = Error)
        } else {
            lightColorScheme(primary = primary, secondary = secondary, error = Error)
        }
        MaterialTheme(colorScheme = colorScheme, content = content)
    }
}
