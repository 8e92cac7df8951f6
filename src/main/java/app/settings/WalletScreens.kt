package app.settings

import androidx.compose.material3.Text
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

    /** The node endpoint card's button labels, as the card hands them to its buttons (RowScope, composer, changed). */
    @JvmField val saveButtonContent: Function3<Any?, Any?, Any?, Any?> = ButtonLabel("Save")
    @JvmField val resetButtonContent: Function3<Any?, Any?, Any?, Any?> = ButtonLabel("Reset")
    @JvmField val editButtonContent: Function3<Any?, Any?, Any?, Any?> = ButtonLabel("Edit")
    /** SettingsSwitchContent kind 4's button label: its action (ToggleAction kind 4) reloads the wallet config. */
    @JvmField val SlotCapK: Function3<Any?, Any?, Any?, Any?> = ButtonLabel("Reload")

    private class ButtonLabel(private val text: String) : Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
            runComposable(composer as Composer) { Text(text) }
            return Unit
        }
    }
}
