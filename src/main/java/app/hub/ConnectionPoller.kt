package app.hub

import kotlinx.coroutines.flow.MutableStateFlow

/** Polls hasToken() every 2 s and publishes the result. */
class ConnectionPoller(
    private val statusFlow: MutableStateFlow<Boolean>,
    private val viewModel: HubViewModel
) {
    suspend operator fun invoke() {
        // Runs until the calling coroutine is cancelled; delay is where cancellation takes effect.
        while (true) {
            statusFlow.value = viewModel.selnoBexClient.hasToken()
            kotlinx.coroutines.delay(2000)
        }
    }
}
