package theme

import androidx.compose.ui.graphics.Color

/** The currency picker's code colour. */
val SoftGreen = Color(0xFF8BC34A)

/** The wallet tab's sync and alert accent. */
val BrandBlue = Color(0xFF0066CC)

/** The asset send's buttons, result cards and field states. */
val BrandPrimary = Color(0xFF0066CC)
val BrandAccent = Color(0xFF00A3A3)
val ErrorRed = Color(0xFFD32F2F)
val FailureRed = Color(0xFFC62828)
val SuccessGreen = Color(0xFF2E7D32)
