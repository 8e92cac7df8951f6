package app.hub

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
        // The fetch runs on IO; the config write below runs back on the caller's context.
        val remote = withContext(Dispatchers.IO) {
            FetchChannels(client)
        }
        // An empty server result selects the fixed five-channel list, where only "Ask Enigma" is
        // of kind "bot".
        viewModel.config.value = if (remote.isNotEmpty()) remote
        else listOf(
            Channel("General",    1, "General discussion",     "text"),
            Channel("Trading",    2, "Price and trading talk", "text"),
            Channel("Dev",        3, "Developer discussion",   "text"),
            Channel("Assets",     4, "DigiAssets talk",        "text"),
            Channel("Ask Enigma", 5, "Chat with the Enigma AI","bot"),
        )
    }
}
