package app.ui.theme

import androidx.compose.ui.graphics.Color
import app.support.AppColors

// The palette as Color values for the readable screens; the packed values live in AppColors.
val AccentColor = Color(AppColors.accent.toULong())
val Primary = Color(AppColors.primary.toULong())
val Secondary = Color(AppColors.secondary.toULong())
val SuccessColor = Color(AppColors.success.toULong())
val ErrorColor = Color(AppColors.Error.toULong())
val CardBackground = Color(AppColors.headerBackground.toULong())
