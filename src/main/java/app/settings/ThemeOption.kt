package app.settings

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * One theme mode's option row (icon tinted [tint], title, description, selected when it is the current mode), as the
 * compiled theme category calls it: the option row of the display screen, [IconOptionRow], with the caller's composer.
 */
fun ThemeOption(title: String, description: String, icon: ImageVector, tint: Long, selected: Boolean, onClick: () -> Unit,
        composer: Composer, changed: Int) {
    runComposable(composer) { IconOptionRow(title, description, icon, Color(tint.toULong()), selected, onClick) }
}
