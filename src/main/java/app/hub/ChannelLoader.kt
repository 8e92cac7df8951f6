/*
 * Fetches the channel list on the IO dispatcher and publishes it to the hub view model's channels
 * state, which each call overwrites.
 */
package app.hub

import app.chat.Channel
import app.hub.api.FetchChannels
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads channels from the server, falling back to a static list when the server returns no channels.
 */
class ChannelLoader(
    private val viewModel: HubViewModel
) {
    suspend operator fun invoke() {
        val client = viewModel.selnoBexClient
        val remote = withContext(Dispatchers.IO) {
            FetchChannels(client)()
        }
        // Only an empty reply selects the five built-in channels, the last of kind "bot"; a fetch
        // that throws leaves channels unchanged and propagates to the caller.
        viewModel.channels.value = if (remote.isNotEmpty()) remote
        else listOf(
            Channel(1, "General",     "General discussion",     "text"),
            Channel(2, "Trading",     "Price and trading talk", "text"),
            Channel(3, "Dev",         "Developer discussion",   "text"),
            Channel(4, "Assets",      "DigiAssets talk",        "text"),
            Channel(5, "Ask Enigma",  "Chat with the Enigma AI","bot"),
        )
    }
}
