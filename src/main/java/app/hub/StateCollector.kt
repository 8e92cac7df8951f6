package app.hub

import kotlinx.coroutines.CoroutineScope

/** Collects the hub event stream for as long as the scope runs. */
class StateCollector(
    private val viewModel: HubViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Handles events one at a time and passes the caller's scope on with each.
        viewModel.eventSource.events.collect { event ->
            viewModel.onHubEvent(event, scope)
        }
    }
}
