/*
 * Holds the chat screen's connection, handle-entry, profile, loading, registration and error state
 * as pairs of mutable and read-only flows, and drives handle registration. Construction calls
 * refreshState, which checks the client's token and, when one is present, launches a profile load.
 * registerHandle checks the typed handle locally before launching HandleRegistration, which clears
 * isRegistering and calls refreshState again on success.
 */
package app.hub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hub.api.SelnoBexClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class ChatViewModel2(val selnoBexClient: SelnoBexClient) : ViewModel() {

    /**
     * Starts as Connected, but init resets it to Disconnected at once when no token is stored.
     */
    val connectionState = MutableStateFlow<ConnectionState>(ConnectionState.Connected)
    val connectionStateFlow: StateFlow<ConnectionState> = connectionState.asStateFlow()
    val handleText = MutableStateFlow("")
    val handleTextFlow: StateFlow<String> = handleText.asStateFlow()
    val profile = MutableStateFlow<Any?>(null)
    val profileFlow: StateFlow<Any?> = profile.asStateFlow()
    val isLoading = MutableStateFlow(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoading.asStateFlow()
    val isRegistering = MutableStateFlow(false)
    val isRegisteringFlow: StateFlow<Boolean> = isRegistering.asStateFlow()
    val error = MutableStateFlow<String?>(null)
    val errorFlow: StateFlow<String?> = error.asStateFlow()
    /** The registration error, as the handle field's change handler (ActionHandler kind 5) names it. */
    val registrationError get() = error
    /** The handle field's pending answer (HandleInput's third value), which an edit drops; nothing in this version sets it. */
    val pendingItem = MutableStateFlow<Boolean?>(null)

    /**
     * Must match the whole string, 3 to 20 ASCII letters, digits or underscores: "ab" and "a-bc"
     * fail, "user_01" passes.
     */
    private val handlePattern = Regex("^[a-zA-Z0-9_]{3,20}$")

    init {
        refreshState()
    }

    fun refreshState() {
        val hasToken = selnoBexClient.hasToken()
        if (!hasToken) {
            connectionState.value = ConnectionState.Disconnected
            return
        }
        connectionState.value = ConnectionState.Connected
        // Launched and not awaited, so refreshState returns before the profile arrives; the job
        // ends when the view model's scope is cancelled.
        viewModelScope.launch { LoadProfileCoroutine(this@ChatViewModel2) }
    }

    /** Registers the typed handle when it matches [handlePattern]; [HandleRegistration] ends it. */
    fun registerHandle() {
        val handle = handleText.value
        if (!handlePattern.matches(handle)) {
            error.value = "Handle must be 3-20 letters, digits or underscores."
            return
        }
        error.value = null
        isRegistering.value = true
        viewModelScope.launch { HandleRegistration(this@ChatViewModel2, handle)() }
    }
}
