package app.review

import android.content.Context
import app.chain.NoChangePolicy
import app.pin.BiometricHelper
import app.recovery.FindingsOutcome
import app.recovery.RecoveryViewModel
import app.sweep.confirmCredential
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Recovers the [findings] into this wallet once the device credential is confirmed; DigiDollar
 * goes along when the scan found some.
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
            if (confirmCredential(helper, context, title, subtitle)) {
                viewModel.recover(NoChangePolicy.INSTANCE, findings.digiDollar?.enabled == true)
            }
        }
    }
}
