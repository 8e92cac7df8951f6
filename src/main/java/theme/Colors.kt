package theme

import androidx.compose.ui.graphics.Color

/** Brand colours the screens name. */
val BrandBlue = Color(0xFF0066CC)

val SoftGreen = Color(0xFF6FCF97)
