package app.uri

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The send request awaiting the user's approval, sent at most once ([consumed]) until [reset]. */
class ApprovalGate {
    val pendingRequest = MutableStateFlow<AssetSummary?>(null)

    @JvmField var consumed = false

    val state = pendingRequest.asStateFlow()

    fun reset() {
        synchronized(this) {
            pendingRequest.value = null
            consumed = false
        }
    }
}
