/*
 * Handles the recovery findings' confirm button. When the findings are ready to sweep, it checks
 * in turn for a phrase, for outputs or a positive balance, and for a resolvable destination
 * address. At the first failure it writes an ErrorOutcome into the view model's state. When every
 * check passes, it sets the state to Sweeping and launches SweepAndReport in the view model's
 * scope. When the findings are not ready, it passes the NoChangePolicy destination to recover with
 * false.
 */
package app.jalvinix.ui

import androidx.lifecycle.viewModelScope
import app.chain.AddressOk
import app.chain.NoChangePolicy
import app.nav.NavLambdas
import app.recovery.ErrorOutcome
import app.recovery.FindingsOutcome
import app.recovery.RecoveryLambdas
import app.recovery.RecoveryViewModel
import app.recovery.SweepAndReport
import app.recovery.Sweeping
import app.recovery.isPositive
import app.resolve.DestinationResolver
import kotlinx.coroutines.launch

/**
 * [ActionRunner]'s tag 18 (the findings' confirm: first is the findings, second the view model), moved here from
 * that class, whose other tags need classes that exist nowhere. The tree's `chooseDestination` is
 * [RecoveryViewModel.recover].
 */
internal class SweepConfirmAction(
    val first: Any?,
    val tag: Int,
    val second: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        // The tag is never checked, so every instance runs this branch.
        when (tag) {
            else -> {
                val ready = (first as FindingsOutcome).readyToSweep

                val destination = NoChangePolicy.INSTANCE

                val viewModel = second as RecoveryViewModel

                if (ready) {
                    val phrase = viewModel.phrase
                    val state = viewModel.state

                    if (phrase == null) {
                        state.value = ErrorOutcome("Enter a recovery phrase and scan first.")
                    } else {
                        // Outputs and balance come from the view model's current state, not from
                        // first. If that state is no longer a FindingsOutcome, they fall back to
                        // an empty list and null, and "Nothing to recover" is reported.
                        val findings = state.value as? FindingsOutcome
                        val outputs = findings?.outputs ?: emptyList()
                        val balance = findings?.balance
                        // Recovery goes ahead when there is at least one output, or when the
                        // balance is positive even with no outputs.
                        if (outputs.size <= 0 && (balance == null || !balance.isPositive())) {
                            state.value = ErrorOutcome("Nothing to recover")
                        } else {
                            val result = DestinationResolver.resolve(destination, RecoveryLambdas(1), NavLambdas(25))

                            // Any result other than AddressOk stops the sweep before the state
                            // changes to Sweeping.
                            if (result !is AddressOk) {
                                state.value = ErrorOutcome("Could not get a destination address")
                            } else {
                                state.value = Sweeping
                                // The launched job is kept on the view model as sweepJob.
                                viewModel.sweepJob = viewModel.viewModelScope.launch(
                                    block = SweepAndReport(phrase, viewModel, outputs, result, null)
                                )
                            }
                        }
                    }
                } else {
                    viewModel.recover(destination, false)
                }

                return Unit
            }
        }
    }
}
