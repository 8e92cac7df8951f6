package app.settings

import androidx.compose.runtime.MutableState
import app.destination.SettingsDestination

/**
 * Implements () -> Unit so an instance can serve as a plain callback: closes the change-PIN dialog
 * (step, entry, first entry, error).
 */
class ResetDialogAction(
    private val stateFirst: MutableState<PinStep>,
    private val stateSecond: MutableState<String>,
    private val stateThird: MutableState<String>,
    private val stateFourth: MutableState<String?>,
    private val variant: Int
) : () -> Unit {
    override fun invoke() {
        SettingsDestination.resetImportState(stateFirst, stateSecond, stateThird, stateFourth)
    }
}
