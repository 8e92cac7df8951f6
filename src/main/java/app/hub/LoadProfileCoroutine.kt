package app.hub

import app.hub.api.FetchProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the hub profile into [viewModel]; a failed load (token dropped) shows it as disconnected. */
suspend fun LoadProfileCoroutine(viewModel: ChatViewModel2) {
    viewModel.isLoading.value = true
    val profile = withContext(Dispatchers.IO) { FetchProfile(viewModel.selnoBexClient)() }
    viewModel.profile.value = profile
    if (profile == null && !viewModel.selnoBexClient.hasToken()) {
        viewModel.connectionState.value = ConnectionState.Disconnected
    }
    viewModel.isLoading.value = false
}
