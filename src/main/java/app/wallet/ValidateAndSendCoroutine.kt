/*
 * Gates a DigiDollar send behind spend authorization. It then checks request.label as a DigiDollar
 * address, and either reports a null result at once or launches the send on the IO dispatcher in
 * the view model's scope. The CurrencyPickHandler, built from the pending and value states,
 * receives the result in both cases.
 */
package app.wallet

import android.content.Context
import app.settings.CurrencyPickHandler
import app.uri.PaymentRequest
import app.calmetia.ui.SpendAuthGate
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import io.calmetia.MainActivity
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Authorization and address validation before a DigiDollar send.
 */
internal suspend fun validateAndSend(
    context: Context,
    gate: SpendAuthGate,
    recipient: String,
    label: String,
    viewModel: SendViewModel,
    request: PaymentRequest,
    pending: MutableState<Any?>,
    scope: CoroutineScope,
    message: String,
    value: MutableState<Any?>
) {
    // A context that is not a MainActivity passes null to authorize.
    val activity = context as? MainActivity
    if (!gate.authorize(activity, recipient, label)) return

    // Set only after authorization succeeds, so a refused authorization returns without touching
    // pending.
    pending.value = true
    val handler = CurrencyPickHandler(scope, context, message, pending, value)

    // An invalid address reports a null result without sending.
    if (!NativeBridge.isValidDigiDollarAddress(request.label.orEmpty())) {
        handler.invoke(null)
    } else {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            sendDigiDollar(viewModel, request, handler)
        }
    }

}
