package app.ui.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.asset.AssetManager
import wallet.db.dao.AssetMetadataDao
import app.uri.ApprovalGate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import app.asset.RuleResult
import app.uri.AssetMetadata
import app.uri.OwnedAsset
import app.uri.AmountFormat
import app.wallet2.SendResult
import kotlinx.coroutines.flow.emitAll
import timing.TimeoutSelector
import verification.VerificationState
import io.calmetia.service.SubmitTransactionCoroutine
import io.calmetia.service.SyncService
import model.WalletStateReady
import status.TxStore
import androidx.compose.runtime.mutableStateOf
import app.recovery.AssetRuleState
import kotlinx.coroutines.flow.StateFlow

/**
 * Asset ViewModel — asset balances, the selected asset's transactions,
 * asset verification and the send screen state.
 */
class AssetViewModel(
    val assetManager: AssetManager,
    private val assetMetadataDao: AssetMetadataDao
) : ViewModel() {

    private var verificationJob: Job? = null

    /** Job of the running send, cancelled by [cancelSend]. */
    var sendJob: Job? = null

    // ── Asset balances, rebuilt when UTXOs or asset metadata change ──────────
    val assetBalances = assetManager.utxoDao.observeUtxos()
        .combine(assetManager.balanceDao.observeAssetMetadata()) { utxos, metadata -> utxos to metadata }
        .debounce(TimeoutSelector(6))
        .map { assetManager.getAssetBalances() }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // ── Selected asset ───────────────────────────────────────────────────────
    private val _asset = MutableStateFlow<String?>(null)
    /**
     * Re-emits when balances change as well as when the selection changes.
     */
    val asset = _asset.combine(assetBalances) { id, balances -> balances.firstOrNull { it.assetId == id } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), null)

    /** The held assets as the list shows them: units, metadata and the class of their transfer rules. */
    val screenState = assetBalances.combine(assetMetadataDao.observeAssetMetadata()) { balances, metadata ->
        balances.map { b ->
            val m = metadata.firstOrNull { it.assetId == b.assetId }
            val rules = when (m?.rulesJson) { null -> RuleResult.UNKNOWN; "{}" -> RuleResult.NONE; else -> RuleResult.RULE_BOUND }
            OwnedAsset(b.assetId, b.totalQuantity, m?.let { AssetMetadata(it.assetId, it.name, it.symbol, it.description, it.decimals,
                it.totalSupply, it.issuerAddress, it.imageUrl, it.metadataCid) }, b.utxoCount, rules)
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // ── Transactions of the selected asset ───────────────────────────────────
    val externalAssetTxs = _asset.filterNotNull()
        .transformLatest { id -> emitAll(assetManager.assetStore.observeForAsset(id)) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    // ── Asset send state ─────────────────────────────────────────────────────
    private val _sendUiState = MutableStateFlow<StepNext>(ScreenIdle)
    val sendUiState = _sendUiState.asStateFlow()

    val approvalGate = ApprovalGate()
    val approvalState = approvalGate.state

    private val _inputForm = MutableStateFlow<Any?>(null)
    val inputForm = _inputForm.asStateFlow()

    val sendForm = AssetSendForm(0)

    // ── Asset verification state ─────────────────────────────────────────────
    private val _verificationState = MutableStateFlow(VerificationState.CHECKING)
    /** The selected asset's rules as the detail's rule card shows them; RuleStateUpdate writes it. */
    val stateFlow = mutableStateOf(AssetRuleState.LOADING)
    val selectedAssetId: StateFlow<String?> get() = _asset
    val verificationState = _verificationState.asStateFlow()

    // ── Fiat prerequisites ───────────────────────────────────────────────────
    private val _isBackupPrompted = MutableStateFlow(false)
    private val _spendingLimit = MutableStateFlow("")

    /**
     * Also the starting value of fiatExchangeError, returned by initialFiatValue().
     */
    private val initialFiatValue = 61300L

    /**
     * Eagerly started, so these hold their initial values before any collector subscribes.
     */
    val needsFiatSetup = combine(_isBackupPrompted, _spendingLimit, ReplyTimeoutCalculator(3, null, 0) as suspend (Boolean, String) -> Long)
        .stateIn(viewModelScope, SharingStarted.Eagerly, 100000L)
    val fiatExchangeError = combine(_isBackupPrompted, _spendingLimit) { enabled, text -> if (!enabled) initialFiatValue else AmountFormat.parseSats(text) ?: 0L }
        .stateIn(viewModelScope, SharingStarted.Eagerly, initialFiatValue)
    val snapshotError = combine(_isBackupPrompted, _spendingLimit, ReplyTimeoutCalculator(3, null, 1) as suspend (Boolean, String) -> AmountCheck)
        .stateIn(viewModelScope, SharingStarted.Eagerly, AmountCheckOk)

    val isSyncing = MutableStateFlow(false)
    val isSyncingState = isSyncing.asStateFlow()

    /**
     * Maps the result of a send to the state shown on the send screen.
     */
    fun toScreenState(result: SendResult): StepNext = when (result) {
        is app.wallet2.Success -> Success(result.txid)
        is app.wallet2.Failure -> Failure(result.message)
        is app.wallet2.Refused -> Refused(result.reason, result.limit)
    }

    /**
     * Cancels the running send and returns the send screen to idle.
     */
    fun cancelSend() {
        sendJob?.cancel()
        // Approval and input are cleared the same way as in showSendState before the screen
        // returns to idle.
        approvalGate.reset()
        _inputForm.value = null
        _sendUiState.value = ScreenIdle
    }

    /**
     * Starts verifying [assetId], cancelling a verification that is still running.
     */
    fun verifyAsset(assetId: String) {
        _verificationState.value = VerificationState.CHECKING
        // CHECKING is set first, so the old result is hidden as soon as a new check starts.
        verificationJob?.cancel()
        // The reference is replaced, so the next call cancels only this newest job.
        verificationJob = viewModelScope.launch {
            // Known rules, from the stored class or else the chain walk, verify the asset.
            stateFlow.value = AssetRuleState.LOADING
            RuleStateUpdate(this@AssetViewModel, assetId).run()
            if (selectedAssetId.value != assetId) return@launch
            _verificationState.value = if (stateFlow.value != AssetRuleState.UNVERIFIED) VerificationState.VERIFIED else VerificationState.UNVERIFIED
        }
    }

    /**
     * Unlike clearSendState, this also resets approval and the input form.
     */
    fun showSendState(state: StepNext) {
        approvalGate.reset()
        _inputForm.value = null
        _sendUiState.value = state
    }

    fun initialFiatValue(): Long = initialFiatValue

    fun clearSendState() {
        _sendUiState.value = ScreenIdle
    }

    /**
     * Selects [assetId]; verification runs again when the asset changes or is still unverified.
     */
    fun selectAsset(assetId: String) {
        // This must be computed before _asset changes, or the comparison would always match.
        // Examples: the same asset while VERIFIED or CHECKING skips the check. The same asset
        // while UNVERIFIED checks again. A different asset always checks.
        val needsVerification =
            !(_asset.value == assetId && _verificationState.value != VerificationState.UNVERIFIED)
        // Reselecting the current asset keeps the approval and the form input.
        if (_asset.value != assetId) {
            approvalGate.reset()
            _inputForm.value = null
        }
        _asset.value = assetId
        if (needsVerification) {
            verifyAsset(assetId)
        }
    }

    // ── The tree's asset send screen (showTransactionDetailScreen) ──────────
    /** The asset to send and its held units, once [loadAsset] has read them. */
    val wallet = MutableStateFlow<WalletStateReady?>(null)
    val loadState = MutableStateFlow(TxStore.NONE)
    val sendState get() = sendUiState
    /** The planned send the confirmation dialog shows (the approval gate's request); clearing it closes the dialog. */
    val pendingSend get() = approvalGate.state
    val feeQuote = MutableStateFlow<FeeQuote?>(null)
    /** A custom fee rate (DGB per kB, in [feeText]) in place of [autoFeeRate]. */
    val customFee = MutableStateFlow(false)
    val feeText = MutableStateFlow("")
    /** The fee of the last planned send. */
    val fee = MutableStateFlow(0L)
    /** A send is being planned. */
    val busy = MutableStateFlow(false)
    val feeStatus = MutableStateFlow<FeeStatus>(FeeOk)
    private var loadJob: Job? = null

    fun loadAsset(assetId: String) {
        selectAsset(assetId)
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            try {
                val held = assetManager.getAssetBalances().firstOrNull { it.assetId == assetId }
                val m = assetMetadataDao.queryAssetMetadata(assetId)
                wallet.value = WalletStateReady(m?.let { AssetMetadata(it.assetId, it.name, it.symbol, it.description, it.decimals,
                    it.totalSupply, it.issuerAddress, it.imageUrl, it.metadataCid) }, held?.totalQuantity ?: 0L, assetId)
                loadState.value = TxStore.NONE
            } catch (e: kotlinx.coroutines.CancellationException) {
                throw e
            } catch (e: Exception) {
                loadState.value = TxStore.FAILED
            }
        }
    }

    fun retryLoad() {
        _asset.value?.let { loadAsset(it) }
    }

    /** A new amount makes the last plan's fee stale. */
    fun onAmountChanged(text: String) {
        fee.value = 0L
    }

    fun maxSendable(state: WalletStateReady): Long = state.balance

    fun toggleCustomFee() {
        customFee.value = !customFee.value
        onFeeTextChanged(feeText.value)
    }

    /** A custom rate that is no number or not above zero is invalid; one above ten times the automatic rate warns. */
    fun onFeeTextChanged(text: String) {
        feeText.value = text
        val rate = parseAmountUnits(8, text)
        feeStatus.value = when {
            !customFee.value -> FeeOk
            rate == null || rate <= 0L -> FeeInvalid
            rate > autoFeeRate * 10 -> FeeWarning
            else -> FeeOk
        }
    }

    /** The fee rate a send is planned at, in satoshis per kB (0 for an invalid custom rate). */
    fun currentFee(): Long =
        if (customFee.value) parseAmountUnits(8, feeText.value)?.takeIf { it > 0L } ?: 0L else autoFeeRate

    /** Plans sending [amountText] of the loaded asset to [address]; a plan opens the confirmation. */
    fun prepareSend(address: String, amountText: String) {
        val state = wallet.value ?: return
        val assetId = _asset.value ?: return
        val decimals = state.asset?.decimals ?: 0
        val amount = parseAmountUnits(decimals, amountText)
        if (amount == null || amount <= 0L) {
            _sendUiState.value = Failure("Invalid quantity")
            return
        }
        val rate = currentFee()
        if (rate <= 0L) {
            _sendUiState.value = Failure("Invalid fee")
            return
        }
        busy.value = true
        _sendUiState.value = ScreenIdle
        // The tree's PlanLoader requests the plan and publishes it (the approval gate's request, its breakdown) or
        // the refusal; the form's fee line shows the planned fee.
        viewModelScope.launch {
            PlanLoader(this@AssetViewModel, PendingSend(address, assetId, amount, decimals, rate, 0L)).load()
            feeQuote.value?.let { fee.value = it.pending.fee }
        }
    }

    /** Sends [pending] at its planned fee, the ceiling the send re-checks (run by [coroutineSend] once approved). */
    suspend fun confirmSend(pending: PendingSend) {
        val sent = assetManager.sendAssetTransfer(pending.assetId, pending.amount, pending.address, pending.feeRate, pending.fee)
        // The running sync service records the send and processes it (its change output).
        if (sent is app.wallet2.Success) SyncService.current?.run { SubmitTransactionCoroutine(sent.txid, true, pending.amount, pending.assetId) }
        showSendState(toScreenState(sent))
    }

    fun cancelPending() {
        approvalGate.reset()
        feeQuote.value = null
    }

    /** Clears this send's state before the screen is left. */
    fun reset() {
        cancelPending()
        clearSendState()
        customFee.value = false
        feeText.value = ""
        fee.value = 0L
        feeStatus.value = FeeOk
    }

    private companion object {
        /** The automatic fee rate of an asset send, in satoshis per kB. */
        const val autoFeeRate = 10_000L
    }

    // ── The tree's send steps (PlanLoader, ConfirmApprovalCoroutine, QuantityFormatAction) under their names ──
    /** A send is being planned ([busy]); PlanLoader clears it. */
    val mutableCanRefresh get() = busy
    /** The planned request awaiting approval: PlanLoader writes it, ConfirmApprovalCoroutine consumes it once. */
    val assetUtxoToken get() = approvalGate
    val refreshTimer get() = approvalGate
    /** The planned send's breakdown. */
    val requestState get() = feeQuote
    /** The loaded asset and its held units. */
    val selectedAsset get() = wallet
    val mutableScreenState get() = _sendUiState
    /** The selected asset's rule state: only an asset without rules is sent. */
    val mutableVerificationStatus get() = stateFlow
    val verificationStatus = QuantityVerification()

    fun updateScreenState(state: StepNext) = showSendState(state)

    /** A refused spend gate cancels the send and closes the confirmation. */
    fun cancelAndReset() = cancelSend()
}
