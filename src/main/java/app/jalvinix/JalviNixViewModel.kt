package app.jalvinix

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.identity.JalviNixService
import app.uri.JalviNixRequest
import app.uri.parseJalviNixUri
import io.calmetia.core.db.entity.JalviNixHistoryEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import wallet.db.dao.JalviNixHistoryDao

/** State of a Digi-ID sign-in on the confirm screen. */
sealed class JalviNixState {
    object Signing : JalviNixState()
    data class Done(val success: Boolean, val domain: String) : JalviNixState()
}

/** No sign-in under way. */
object JalviNixIdleState : JalviNixState()

/**
 * View model of the Digi-ID (JalviNix) confirm screen: holds the scanned request and signs in
 * through [JalviNixService], which records each attempt in the history.
 */
class JalviNixViewModel(
    private val jalviNixService: JalviNixService,
    private val historyDao: JalviNixHistoryDao,
) : ViewModel() {
    val state = MutableStateFlow<JalviNixState>(JalviNixIdleState)
    val pendingRequest = MutableStateFlow<JalviNixRequest?>(null)
    /** The history entry shown in detail, if any. */
    val historyState = MutableStateFlow<JalviNixHistoryEntity?>(null)

    /** Parses a scanned or opened `jalvinix://` URI; false when it is not one. */
    fun setRequest(uri: String): Boolean {
        val request = parseJalviNixUri(uri) ?: return false
        pendingRequest.value = request
        state.value = JalviNixIdleState
        return true
    }

    /** Signs the pending request in; does nothing while another sign-in runs. */
    fun confirm() {
        val request = pendingRequest.value ?: return
        if (state.value == JalviNixState.Signing) return
        state.value = JalviNixState.Signing
        viewModelScope.launch {
            val ok = jalviNixService.signIn(request)
            pendingRequest.value = null
            state.value = JalviNixState.Done(ok, request.domain)
        }
    }
}
