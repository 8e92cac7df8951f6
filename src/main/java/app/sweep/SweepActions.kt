package app.sweep

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.MutableState
import app.jalvinix.ui.SweepDestinationActions
import app.pin.BiometricHelper
import app.recovery.RecoveryTarget
import app.recovery.RecoveryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Asks for the device credential under [title] and [subtitle]; a context that is no activity
 * counts as unconfirmed.
 */
internal suspend fun confirmCredential(helper: BiometricHelper, context: Context, title: String, subtitle: String): Boolean {
    val activity = context as? Activity ?: return false
    return helper.confirmCredential(activity, title, subtitle)
}

/** Sweeps the findings to the typed address ([SweepDestinationActions] tag 19) once the device credential is confirmed. */
class FindingsSelectAction(
    private val viewModel: RecoveryViewModel,
    private val scope: CoroutineScope,
    private val helper: BiometricHelper,
    private val context: Context,
    private val title: String,
    private val subtitle: String,
) : (String) -> Unit {
    override fun invoke(address: String) {
        scope.launch {
            if (confirmCredential(helper, context, title, subtitle)) SweepDestinationActions(viewModel, 19, address)()
        }
    }
}

/**
 * Switches the recovery target. A new target starts with empty phrase fields, and choosing this
 * wallet scans it. [site] names the caller's site.
 */
class TargetSelectAction(
    private val viewModel: RecoveryViewModel,
    private val target: MutableState<*>,
    private val phrase: MutableState<*>,
    private val passphrase: MutableState<*>,
    val site: Int,
) : (RecoveryTarget) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(selected: RecoveryTarget) {
        if (target.value == selected) return
        (target as MutableState<RecoveryTarget>).value = selected
        (phrase as MutableState<String>).value = ""
        (passphrase as MutableState<String>).value = ""
        if (selected == RecoveryTarget.ThisWallet) viewModel.startScan(false)
    }
}
