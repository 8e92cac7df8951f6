/*
 * Generates a mnemonic on the default dispatcher after publishing Generating. When it gets one, it
 * stores the words, trimmed and split on single spaces, in items and publishes MnemonicReady; a
 * null result publishes an ErrorResult instead.
 */
package app.lock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GenerateMnemonicJob(private val seedHolder: PinViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        seedHolder.stateFlow.value = Generating
        val mnemonic = withContext(Dispatchers.Default) { generateMnemonic(seedHolder) }
        if (mnemonic != null) {
            seedHolder.items = mnemonic.trim().split(" ")
            seedHolder.stateFlow.value = MnemonicReady
        } else {
            seedHolder.stateFlow.value = ErrorResult("Failed to generate mnemonic")
        }
    }
}
