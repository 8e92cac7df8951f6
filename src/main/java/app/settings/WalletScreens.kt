package app.settings

import androidx.compose.runtime.Composer
import app.support.AppColors

/** Shared screen pieces that the compiled callers reach as WalletScreens members (Java sees them static). */
object WalletScreens {
    const val warningColor = AppColors.warning
    const val borderColor = AppColors.success
    const val secondaryColor = AppColors.secondary
    const val highlightColor = AppColors.highlightColor

    /** The divider between settings rows (= SettingsDivider). */
    @JvmStatic
    fun Divider(changed: Int, composer: Composer) = SettingsDivider(changed, composer)
}
