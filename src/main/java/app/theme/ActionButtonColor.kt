package app.theme

import androidx.compose.ui.graphics.Color

/** The abandoned-band banner's button: a dark amber under the banner's light amber text, white label. */
val ActionButtonColor = Color(0xFF8A5A00)
