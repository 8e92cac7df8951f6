package app.settings

import u0.W2_2
import y0.W_2

/** Passes the pending value, if any, to [service] and then clears it. */
internal suspend fun clearPendingValue(
    valueState: W_2<String?>,
    service: W2_2,
) {
    // The value is read once, so the null check and the call use the same string.
    val str = valueState.value
    if (str != null) {
        W2_2.b(service, str)
        // The value is cleared only after b returns; if b throws, it stays set.
        valueState.value = null
    }
}
