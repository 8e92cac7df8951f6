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

/**
 * Asset ViewModel — asset balances, the selected asset's transactions,
 * asset verification and the send screen state.
 */
class AssetViewModel(
    val assetManager: AssetManager,
    assetMetadataDao: AssetMetadataDao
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
            val known = assetManager.classifyAsset(assetId) != RuleResult.UNKNOWN || assetManager.lookupStatus(assetId) != RuleResult.UNKNOWN
            _verificationState.value = if (known) VerificationState.VERIFIED else VerificationState.UNVERIFIED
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
}
