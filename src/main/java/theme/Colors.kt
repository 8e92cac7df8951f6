package theme

import androidx.compose.ui.graphics.Color

/** The currency picker's code colour. */
val SoftGreen = Color(0xFF8BC34A)

/** The wallet tab's sync and alert accent. */
val BrandBlue = Color(0xFF0066CC)
