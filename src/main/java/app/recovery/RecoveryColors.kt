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

/** [RecoveryColors.accent] as a Compose colour (TotalSection's icon and its tint). */
val AccentColor = androidx.compose.ui.graphics.Color(RecoveryColors.accent.toULong())

/** A label's colour: the screens' secondary text, which WalletScreens gives its labels and hints. */
val LabelColor = SecondaryTextColor
