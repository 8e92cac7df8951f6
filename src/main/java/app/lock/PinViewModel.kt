package app.lock

import androidx.lifecycle.ViewModel
import app.pin.PinManager
import app.wallet2.WalletManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * View model behind the PIN setup screen.
 */
class PinViewModel(
    val walletManager: WalletManager,
    @JvmField internal val pinManager: PinManager,
) : ViewModel() {
    val stateFlow = MutableStateFlow<WalletResult>(WalletResult.Initial)
    val uiState: StateFlow<WalletResult> = stateFlow.asStateFlow()

    /**
     * Runs when the view model is finished. Afterwards items is empty, while pinHash and wordCount
     * keep their values.
     */
    override fun onCleared() {
        // Replaces every entry with a placeholder, then drops the list.
        items = List(items.size) { "wipe" }
        items = emptyList()
    }

    var pinHash: ByteArray? = null
    @JvmField var items: List<String> = emptyList()
    @JvmField var wordCount: Int = 12
}
