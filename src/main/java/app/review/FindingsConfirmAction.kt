/*
 * Launches a coroutine in scope that asks for the device credential through confirmCredential
 * under title and subtitle. Only when that returns true does it run SweepConfirmAction with tag 18
 * on the findings and the view model.
 */
package app.review

import android.content.Context
import app.jalvinix.ui.SweepConfirmAction
import app.pin.BiometricHelper
import app.recovery.FindingsOutcome
import app.recovery.RecoveryViewModel
import app.sweep.confirmCredential
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Recovers the [findings] into this wallet ([SweepConfirmAction], ActionRunner's tag 18) once the device
 * credential is confirmed.
 */
internal class FindingsConfirmAction(
    private val findings: FindingsOutcome,
    private val viewModel: RecoveryViewModel,
    private val scope: CoroutineScope,
    private val helper: BiometricHelper,
    private val context: Context,
    private val title: String,
    private val subtitle: String,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // invoke returns at once without waiting for the prompt. A declined or failed
            // credential ends the coroutine silently, and no sweep runs.
            if (confirmCredential(helper, context, title, subtitle)) {
                SweepConfirmAction(findings, 18, viewModel)()
            }
        }
    }
}
