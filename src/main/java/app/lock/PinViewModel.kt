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
    private val walletManager: WalletManager,
    internal val pinManager: PinManager,
) : ViewModel() {
    private val _uiState = MutableStateFlow<UiState>(UiState.Initial)
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /**
     * Runs when the view model is finished. Afterwards words is empty, while pinHash and wordCount
     * keep their values.
     */
    override fun onCleared() {
        // Replaces every entry with a placeholder, then drops the list.
        words = List(words.size) { "wipe" }
        words = emptyList()
    }

    private var pinHash: ByteArray? = null
    private var words: List<String> = emptyList()
    private var wordCount: Int = 12
}
