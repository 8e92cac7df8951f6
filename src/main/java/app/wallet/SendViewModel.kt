package app.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallet2.PriceService
import app.core.TransactionBuilder
import app.wallet2.KeyMaterial
import app.wallet2.UtxoSource
import io.calmetia.core.bridge.NativeBridge
import app.uri.AmountFormat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the send form's state. Each amount entry takes a new requestCounter value, and only the
 * request holding the latest value may set the error.
 */
class SendViewModel(
    internal val transactionBuilder: TransactionBuilder,
    internal val utxoManager: UtxoSource,
    internal val priceProvider: PriceService
) : ViewModel() {

    internal val appTag = "DGB-Send"

    /** Counter identifying the latest amount input; handed to each launched request. */
    internal var requestCounter = 0L

    // Input state
    val addressInput = MutableStateFlow("")
    private val _addressValid = MutableStateFlow<Boolean?>(null)
    val addressValid = _addressValid.asStateFlow()
    private val _digiDollarValid = MutableStateFlow<Boolean?>(null)
    val digiDollarValid = _digiDollarValid.asStateFlow()
    val amountInput = MutableStateFlow("") // DGB amount as string
    val secondaryInput = MutableStateFlow("") // DD amount for DD tab
    val inProgress = MutableStateFlow(false)
    val memoInput = MutableStateFlow("")
    /** The typed amount's fiat value ([formatAmount]). */
    val fiatText = MutableStateFlow("")

    /** The DGB send's outcome (Success or Error), null while none is shown. */
    internal val sendState = MutableStateFlow<SendState?>(null)
    /** True while the DigiDollar (USD) amount is the one entered. */
    val usdEntry = MutableStateFlow(false)
    /** The wallet's DigiDollar balance in cents, kept by [pollBalance]. */
    val digiDollarBalance = MutableStateFlow(0L)
    val address get() = addressInput
    val typedUsd get() = secondaryInput
    val spendable get() = digiDollarBalance
    val amountText get() = amountInput

    val feeRate: Long = 14_100L

    /**
     * Emits the same constant on every inProgress or memoInput change, and the initial value
     * matches, so readers always see 100_000.
     */
    private val feeLimit = combine(inProgress, memoInput) { _, _ -> 100_000L }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 100_000L)

    /**
     * Always yields feeRate. The initial 14_100 equals feeRate.
     */
    private val estimatedFee = combine(inProgress, memoInput) { _, _ -> feeRate }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 14_100L)

    /**
     * Always MemoState.Empty, whatever the inputs.
     */
    val memoState = combine(inProgress, memoInput) { _, _ -> MemoState.Empty }
        .stateIn(viewModelScope, SharingStarted.Eagerly, MemoState.Empty)

    /** The form's stage: [Idle] while it is edited, [PinStage] with the reviewed payment ([ActionHandler]). */
    val addressInputState = MutableStateFlow<Any>(Idle)
    /** The form's own refusal of a review ("Enter a valid ..."), set by [ActionHandler] kind 2. */
    val submitError = MutableStateFlow<String?>(null)
    /** The typed DGB amount in sats, 0 while none parses. */
    val amountSats: Long get() = AmountFormat.parseSats(amountInput.value) ?: 0L
    /** The fee estimate and the fee limit the review carries into [PinStage]. */
    val addressErrorFlow get() = FlowState(estimatedFee)
    val digiDollarErrorFlow get() = FlowState(feeLimit)
    /** The DigiDollar balance (cents) that [ActionHandler]'s capped submit enters. */
    val syncProgressState get() = digiDollarBalance

    // Parsed address state
    private val _addressInfo = MutableStateFlow(AddressInfo.EMPTY)
    val addressInfo = _addressInfo.asStateFlow()

    // Error messages for UI
    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage = _errorMessage.asStateFlow()

    // Block count, loaded by the background job started in init
    private val _blockCount = MutableStateFlow(0L)
    val blockCount: StateFlow<Long> = _blockCount.asStateFlow()

    init {
        // The pre-spend pass every send runs first: a spend is built only from a loaded wallet.
        if (KeyMaterial.prespendCheck == null) KeyMaterial.prespendCheck = { check(NativeBridge.isWalletLoaded()) { "no wallet is loaded" } }
        viewModelScope.launch(Dispatchers.IO) { pollBalance(this@SendViewModel) }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _blockCount.value = NativeBridge.getBlockCount()
            } catch (e: Exception) {
                // Block count keeps its last value when the node is unavailable
            }
        }
    }

    /** Fills in the amount unless a DigiDollar address is set or an amount is already entered. */
    fun applyPercentAmount(satoshis: Long) {
        if (_digiDollarValid.value == true) return
        if (amountInput.value.isNotBlank()) return
        submitPayment(AmountFormat.formatSats(satoshis))
    }

    /** A pasted payment URI or address fills the form as a scanned one does. */
    fun pasteAddress(text: String) = StringEventHandler(this, 4)(text)

    fun onAddressChanged(value: String) {
        val trimmed = value.trim()
        addressInput.value = trimmed

        // isNotBlank on the raw value gives the same answer as on the trimmed one. Null means "no
        // verdict" for empty input, which is not the same as false.
        val isValid = if (value.isNotBlank()) {
            NativeBridge.isValidAddress(value.trim())
        } else null
        _addressValid.value = isValid

        // Check DigiDollar address
        val isDD = if (value.isNotBlank()) {
            // Any Throwable from the check counts as "not a DigiDollar address".
            try {
                NativeBridge.isValidDigiDollarAddress(value.trim())
            } catch (_: Throwable) { false }
        } else null
        _digiDollarValid.value = isDD

        _errorMessage.value = null

    }

    /**
     * Unparseable input returns before launching, but the counter has already moved, so any older
     * in-flight request is still dropped.
     */
    fun submitPayment(value: String) {
        // Monotonic counter to drop stale results under rapid input.
        val reqId = ++requestCounter
        amountInput.value = value
        secondaryInput.value = ""

        _errorMessage.value = null

        val satoshis = AmountFormat.parseSats(value)
        if (satoshis == null) {
            return
        }

        viewModelScope.launch {
            val parsed = AmountFormat.parseSats(value) ?: return@launch
            // UTXOs load off the main thread. The counter is compared only after the load returns.
            val freshUtxos = withContext(Dispatchers.Default) { utxoManager.getUtxos() }
            // Drop the result if a newer amount was entered meanwhile
            if (reqId != requestCounter) return@launch
            // A zero amount never raises the balance error.
            if (freshUtxos.isEmpty() && parsed > 0L) {
                _errorMessage.value = "Amount exceeds spendable balance"
            }
        }
    }

    /**
     * Mirrors submitPayment for the DD field. There is no amount check here, so an empty UTXO set
     * reports the error even for zero.
     */
    fun submitDigiDollarPayment(value: String) {
        val reqId = ++requestCounter
        secondaryInput.value = value
        amountInput.value = "" // Clear competing DGB field
        _errorMessage.value = null

        val ddCents = app.uri.UriUtils.parseAmount(value)
        if (ddCents == null) {
            return
        }

        viewModelScope.launch {
            val freshUtxos = withContext(Dispatchers.Default) { utxoManager.getUtxos() }
            // Drop the result if a newer amount was entered meanwhile
            if (reqId != requestCounter) return@launch
            if (freshUtxos.isEmpty()) {
                _errorMessage.value = "Amount exceeds spendable balance"
            }
        }
    }
}
