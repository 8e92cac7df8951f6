package app.hub

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun reloadStatusJob(viewModel: ChatViewModel, channelId: Int) {
    // The reload below starts only after this IO call returns.
    withContext(Dispatchers.IO) {
        FetchProfileCall(viewModel.selnoBexClient, channelId)
    }

    // Reload the open entry if one is shown, otherwise reload the whole list
    when (val s = viewModel.sendStatus.value) {
        is AccountResult.Success -> viewModel.openChannel(s.channel.champion.anchorMessageId)
        else -> viewModel.load()
    }
}
