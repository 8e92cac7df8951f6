/*
 * Fetches the current profile and then the leaderboard on the IO dispatcher, one after the other.
 * It stores each result in its Compose state and ends by clearing the loading flag.
 */
package app.hub

import androidx.compose.runtime.MutableState
import app.hub.api.SelnoBexClient
import app.hub.api.FetchCurrentProfileCall
import app.hub.api.FetchLeaderboard
import app.chat.LeaderboardEntry
import app.chat.ProfileResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadChannelScreenJob(
    client: SelnoBexClient?,
    listState: MutableState<ProfileResponse?>,
    itemsState: MutableState<List<LeaderboardEntry>>,
    loadingState: MutableState<Boolean>
) {
    // A null client ends loading without touching the profile or leaderboard states.
    if (client == null) { loadingState.value = false; return }
    listState.value = withContext(Dispatchers.IO) { FetchCurrentProfileCall(client)() }
    val lb = withContext(Dispatchers.IO) {
        FetchLeaderboard(client, "all", 3)()
    }
    itemsState.value = lb
    // Reached only after both fetches return.
    loadingState.value = false
}
