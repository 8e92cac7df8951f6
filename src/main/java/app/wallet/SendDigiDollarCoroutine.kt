/*
 * Submits a DigiDollar payment with the request's label and sats, then passes the resulting string
 * to onResult, or null on any failure other than cancellation.
 */
package app.wallet

import android.util.Log
import app.core.submitDigiDollar
import app.uri.PaymentRequest

internal suspend fun sendDigiDollar(
    viewModel: SendViewModel,
    request: PaymentRequest,
    onResult: (String?) -> Any?
) {
    val s = try {
        viewModel.transactionBuilder.submitDigiDollar(request.label, request.sats)
    } catch (e: kotlinx.coroutines.CancellationException) {
        // Rethrown so that cancellation still stops the coroutine and onResult is not called.
        throw e
    } catch (e: Throwable) {
        // Not cancellation — report a null (failure) result and continue.
        Log.w("SendViewModel", "sendDigiDollar failed", e)
        null
    }
    onResult(s)
}
