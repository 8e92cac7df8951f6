package app.calmetia.ui

import androidx.compose.runtime.MutableState
import app.settings.PinStep
import app.uri.JalviNixRequest
import app.uri.PaymentUri
import app.uri.UriUtils
import app.uri.parseJalviNixUri

/** Routes a scanned QR payload to the Digi-ID, node or payment handler, or reports an error. */
fun ScanInputHandler(
    raw: String,
    onJalviNix: (JalviNixRequest) -> Unit,
    onPaymentUri: (PaymentUri) -> Unit,
    onNodeUri: (String) -> Unit,
    onError: (String) -> Unit,
) {
    // Trimming lets payloads with surrounding whitespace or newlines still match the prefixes
    // below. All of these prefix checks are case-sensitive.
    val text = raw.trim()
    if (text.startsWith("jalvinix://")) {
        val request = parseJalviNixUri(text)
        if (request != null) {
            onJalviNix(request)
        } else {
            onError("Invalid Digi-ID QR: missing required fields")
        }
    } else if (text.startsWith("dgbnode://")) {
        // The node URI is passed through unparsed, so the handler must validate it.
        onNodeUri(text)
    } else if (text.startsWith("calmetia:")) {
        val uri = UriUtils.parsePaymentUri(text)
        if (uri != null) {
            onPaymentUri(uri)
        } else {
            onError("Invalid CalmeTia payment URI")
        }
    } else {
        // Any other non-blank content is still tried as a payment URI.
        val uri = UriUtils.parsePaymentUri(text)
        // A blank payload is reported as unrecognized even if parse accepts it.
        if (uri != null && !text.isBlank()) {
            onPaymentUri(uri)
        } else {
            onError("Unrecognized QR code content")
        }
    }
}

/** Appends a digit to the new PIN; after six digits it is stored and the confirm step is shown. */
fun handleChangePinDigit(
    d: String,
    pin: MutableState<String>,
    error: MutableState<String?>,
    newPin: MutableState<String>,
    step: MutableState<PinStep>,
) {
    // Digits after the sixth are ignored until the pin is cleared.
    if (pin.value.length < 6) {
        pin.value = pin.value + d
        error.value = null
        if (pin.value.length == 6) {
            val value = pin.value
            newPin.value = value
            // The pin is cleared after it is copied, so the confirm step starts with empty dots.
            pin.value = ""
            step.value = PinStep.ChangePinConfirm
        }
    }
}
