package app.recovery

import app.support.AppColors

/** The recovery screens' palette, packed colours like AppColors (the compiled callers read them so). */
object RecoveryColors {
    const val accent = AppColors.accent
    const val cardBackground = AppColors.headerBackground
    const val divider = AppColors.Subtle
    const val notice = AppColors.warning
    const val secondaryText = AppColors.secondaryText
}

/** [RecoveryColors.secondaryText] as a Compose colour, the name the recovery sections read. */
val SecondaryTextColor = androidx.compose.ui.graphics.Color(RecoveryColors.secondaryText.toULong())
