/*
 * Runs the repository's stuck-send cleanup on the IO dispatcher and returns its result.
 */
package app.settings

import app.wallet2.WalletManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun repairStuckSendsCoroutine(repository: WalletManager) = withContext(Dispatchers.IO) { repository.clearStuckSends() }
