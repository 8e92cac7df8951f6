/*
 * Loads the current profile on the IO dispatcher and writes whatever comes back, including null,
 * into the caller's account state, replacing any earlier value.
 */
package app.hub

import androidx.compose.runtime.MutableState
import app.chat.ProfileResponse
import app.hub.api.SelnoBexClient
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAccountEffect(
    private val repository: SelnoBexClient,
    private val accountState: MutableState<ProfileResponse?>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val user = withContext(Dispatchers.IO) {
            repository.getCurrentProfile()
        }
        accountState.value = user
    }
}
