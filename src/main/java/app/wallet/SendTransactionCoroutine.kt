/*
 * Sends a DigiDollar transaction and maps each outcome to a send state. A successful send becomes
 * Success with its txid, and a Failure or policy Refused becomes Error. Any thrown exception
 * becomes Error with its message, or with a fixed text when the message is null. Cancellation is
 * logged and rethrown, and the state is left unchanged.
 */
package app.wallet

import android.util.Log
import app.core.sendDigiDollar
import app.wallet2.Refused
import app.wallet2.Success as WalletSuccess
import app.wallet2.Failure
import kotlinx.coroutines.flow.first

/**
 * Sends a transaction and reports the outcome through the view model's send state.
 */
internal suspend fun sendTransaction(
    viewModel: SendViewModel,
    amountSats: Long,
    address: String,
    feeRatePerKb: Long
) {
    val log = viewModel.appTag
    // Logs at most the first 12 characters of the address, because take returns the whole string
    // when it is shorter.
    Log.i(log, "send attempt: $amountSats sats to ${address.take(12)}… at $feeRatePerKb/kB")
    try {
        // Waits for the first UTXO list before sending.
        viewModel.utxoManager.fetchUtxos().first()

        val sendOutcome = viewModel.transactionBuilder.sendDigiDollar(
            address,
            amountSats,
            feeRatePerKb
        )
        viewModel.sendState.value = when (sendOutcome) {
            is WalletSuccess -> {
                Log.i(log, "send accepted: ${sendOutcome.txid}")
                Success(sendOutcome.txid)
            }

            is Failure -> {
                Log.w(log, "send refused: ${sendOutcome.message}")
                Error(sendOutcome.message)
            }

            is Refused -> {
                Log.w(log, "send refused by policy: ${sendOutcome.reason}")
                // The reason's name becomes the error message.
                Error(sendOutcome.reason.name)
            }
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        Log.w(log, "send cancelled before completing")
        // Rethrown so that the generic catch below does not swallow the caller's cancellation.
        throw e
    } catch (e: Throwable) {
        Log.e(log, "send threw", e)
        viewModel.sendState.value = Error(e.message ?: "The transaction could not be sent.")
    }

}
