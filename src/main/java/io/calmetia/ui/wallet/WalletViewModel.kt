/*
 * Holds the wallet screen's state as StateFlows and keeps it fresh from the native core, a price
 * service and shared preferences. startUpdates runs a loop that polls balances, transaction
 * hashes, block height and history every five seconds until stopUpdates cancels it. Derived flows
 * such as syncState, balanceDisplayLabel and balanceState combine these sources, so any change
 * upstream is re-rendered. The display currency is read from the per-network preferences, chosen
 * from the device locale on first run, and written back whenever it changes. The init block also
 * saves each balance change to preferences, so the next launch starts from the last known figures.
 */
package io.calmetia.ui.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.asset.AssetManager
import wallet.db.dao.TransactionDao
import wallet.db.dao.WalletConfigDaoContract
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.db.entity.TransactionEntity
import io.calmetia.core.model.SyncStage
import io.calmetia.service.SyncService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.node.DgbNodeClient
import node.NodeStatus
import app.uri.SyncProgressInfo
import app.tor.TorManager
import app.util.AppUtils
import wallet.AddressSubscriptions
import app.wallet2.PriceData
import app.wallet2.PriceService
import app.wallet2.OutgoingTxStore
import app.wallet2.UtxoSource
import app.wallet2.WalletManager

class WalletViewModel @javax.inject.Inject constructor(
    val application: android.app.Application,
    utxoManager: UtxoSource,
    transactionDao: TransactionDao,
    private val walletManager: WalletManager,
    val priceProvider: PriceService,
    private val torManager: TorManager,
    val walletConfigDao: WalletConfigDaoContract,
    private val assetManager: AssetManager,
    private val outgoingTxStore: OutgoingTxStore,
    private val dgbNodeClient: DgbNodeClient
) : ViewModel() {

    // Per-instance sync lock
    private val syncLock = Object()
    private val syncQueue = ArrayDeque<Any>()

    // Per-network sync preferences (last balances, display currency)
    private val syncPrefs = application.getSharedPreferences(
        "dgb_sync_data${AppUtils.testnetSuffix(application)}",
        android.content.Context.MODE_PRIVATE
    )

    @Volatile var lastSyncHeight: Long = 0

    val lastSyncTime = MutableStateFlow(0L)

    @Volatile var lastPriceFetchTime: Long = 0

    /**
     * Seeded from preferences so the balance card shows the last known value before the first poll
     * completes; the init collector writes every later value back.
     */
    private val _lastBalance = MutableStateFlow(syncPrefs.getLong("last_balance", 0L))
    
    val lastBalance: StateFlow<Long> = _lastBalance.asStateFlow()

    private val _lastDdBalance = MutableStateFlow(syncPrefs.getLong("last_dd_balance", 0L))

    val lastDdBalance: StateFlow<Long> = _lastDdBalance.asStateFlow()

    /**
     * Kept in its own preferences file rather than the per-network one, so the hidden state is
     * shared across testnet and mainnet.
     */
    private val _balanceHidden = MutableStateFlow(
        application.getSharedPreferences(
            "dgb_privacy",
            android.content.Context.MODE_PRIVATE
        ).getBoolean("balance_hidden", false)
    )

    val balanceHidden: StateFlow<Boolean> = _balanceHidden.asStateFlow()

    /** Written by [app.wallet.WalletActionLambda] kind 1 (hide or show the balance). */
    val balanceHiddenState get() = _balanceHidden

    /** Set once the block count is revealed ([app.wallet.WalletActionLambda]'s default kind). */
    val blockCountState = MutableStateFlow(false)

    /**
     * Runs on the IO dispatcher because the manager may touch storage.
     */
    suspend fun hasCompletedOnboarding(): Boolean = withContext(Dispatchers.IO) { walletManager.hasWallet() }

    /** Rescans the loaded wallet's history in the core. */
    fun triggerFastRescan() {
        viewModelScope.launch(Dispatchers.IO) { NativeBridge.rescan() }
    }

    fun loadBlockCount() {
        // Reads the height synchronously on the caller's thread, unlike the polling loop, which
        // runs on IO.
        _currentBlock.value = NativeBridge.getLastBlockHeight()
    }

    @Volatile var isSyncing = false

    @Volatile var isPriceFetching = false

    private val _price = MutableStateFlow<Map<String, Double>>(emptyMap())

    val price: StateFlow<Map<String, Double>> = _price.asStateFlow()

    private val _transactions = MutableStateFlow<List<String>>(emptyList())

    val transactions: StateFlow<List<String>> = _transactions.asStateFlow()

    private val _assets = MutableStateFlow<List<Any>>(emptyList())

    val assets: StateFlow<List<Any>> = _assets.asStateFlow()

    private val _isRefreshing = MutableStateFlow(false)

    val isRefreshing: StateFlow<Boolean> = _isRefreshing.asStateFlow()

    val isRefreshingState get() = _isRefreshing

    private val _priceFetchError = MutableStateFlow(0)
    
    val priceFetchError: StateFlow<Int> = _priceFetchError.asStateFlow()

    private val _lastError = MutableStateFlow<String?>(null)
    private val _currentBlock = MutableStateFlow(0L)
    private val _maxBlock = MutableStateFlow(0L)
    private val _headersDownloaded = MutableStateFlow(0L)
    private val _headersTotal = MutableStateFlow(0L)
    private val _scanConfidence = MutableStateFlow<Float?>(null)
    private val _walletCreationTime = MutableStateFlow(0L)

    val blockCount: StateFlow<Long> = _currentBlock.asStateFlow()

    // Wallet sync progress info — stage, block heights, progress and balance
    val syncState: StateFlow<SyncProgressInfo> = combine(
        walletManager.syncStage,
        _priceFetchError,
        _lastBalance,
        _price,
        _currentBlock,
        _maxBlock,
        _lastError,
        _walletCreationTime,
        _headersDownloaded,
        _headersTotal,
        _scanConfidence
    ) { values ->
        val stage = values[0] as SyncStage
        // The combine lambda receives an untyped array whose positions follow the argument order
        // above; adding or reordering a flow means shifting every index here.
        val currentBlock = values[4] as Long
        val maxBlock = values[5] as Long
        val headersDownloaded = values[8] as Long
        val headersTotal = values[9] as Long

        // Header progress is the downloaded/total ratio, so 500 of 1000 gives 0.5, and a total of
        // 0 gives 0f instead of dividing by zero; the final flag is true only when a max height is
        // known and reached, so 0/0 reports not synced.
        SyncProgressInfo(
            stage,
            currentBlock,
            maxBlock,
            if (headersTotal > 0L) headersDownloaded.toFloat() / headersTotal else 0f,
            values[1] as Int,
            values[2] as Long,
            // _lastError (6) and _scanConfidence (10) are never set here, so both slots pass null.
            values[6] as Long?,
            (values[3] as Map<*, *>).size,
            values[10] as Long?,
            values[7] as Long,
            app.sync.SyncStore.getValidBand(application),
            maxBlock > 0L && currentBlock >= maxBlock
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly,
        SyncProgressInfo(
            SyncStage.Connecting,
            0L,
            0L,
            0.0f,
            0,
            0L,
            null,
            0,
            null,
            0L,
            null,
            false
        )
    )

    /** The application, as the sync card's own-node section reads its settings. */
    val appContext get() = application

    /** Tor connection state. */
    val torStatus         = torManager.stateView
    val syncStatus        = NodeStatus.state

    // Mirror static SyncService StateFlows
    val clearnetFallback: StateFlow<Boolean> = SyncService.clearnetFallback
    val syncServiceStopped: StateFlow<io.calmetia.service.PeerServingState> = SyncService.walletPairing

    // Latest price data used for the fiat conversion of the balance
    private val _priceData = MutableStateFlow<PriceData?>(null)

    val priceData: StateFlow<PriceData?> = _priceData.asStateFlow()

    /** The price slot [app.wallet.WalletRefreshLoop] fills. */
    @Suppress("UNCHECKED_CAST")
    val displayCurrencyState = D6.f0_2(_priceData as MutableStateFlow<Any?>)

    // All possible display currencies — code = currency code, label = display name.
    enum class DisplayCurrency(val code: String, val label: String) {
        // The resolver matches either the constant name ("EUR") or the lower-case code ("eur"),
        // case-insensitively, so stored values in both forms load.
        USD("usd", "US Dollar"),
        BTC("btc", "Bitcoin"),
        EUR("eur", "Euro"),
        INR("inr", "Indian Rupee"),
        CNY("cny", "Chinese Yuan"),
        JPY("jpy", "Japanese Yen"),
        BRL("brl", "Brazilian Real"),
        NGN("ngn", "Nigerian Naira"),
        PHP("php", "Philippine Peso"),
        IDR("idr", "Indonesian Rupiah"),
        RUB("rub", "Russian Ruble"),
        GBP("gbp", "British Pound"),
        KRW("krw", "South Korean Won"),
        VND("vnd", "Vietnamese Dong"),
        TRY("try", "Turkish Lira"),
        MXN("mxn", "Mexican Peso"),
        CAD("cad", "Canadian Dollar"),
        AUD("aud", "Australian Dollar"),
        ZAR("zar", "South African Rand"),
        CHF("chf", "Swiss Franc"),
        SEK("sek", "Swedish Krona"),
        NOK("nok", "Norwegian Krone");
    }

    /**
     * Loads the saved choice from the per-network preferences; a missing or unrecognized value
     * ends at USD, and the init block may then replace it with the device's currency.
     */
    private val _displayCurrency = MutableStateFlow(
        DisplayCurrencyResolver.parseDisplayCurrency(syncPrefs.getString("display_currency", null))
            ?: DisplayCurrencyResolver.parseDisplayCurrency(null)
            ?: DisplayCurrency.USD
    )

    // Single source of truth for whichever currency we're currently showing
    val displayCurrency: StateFlow<DisplayCurrency> get() = _displayCurrency

    // Formatted fiat value of the balance, e.g. "$8.33" or "0.00012000 BTC"
    // Updates when: balance changes, price arrives, or currency changes
    val balanceDisplayLabel: StateFlow<String> = combine(
        lastBalance, priceData, _displayCurrency
    ) { sats, price, currency ->
        val dgb   = sats / 100_000_000.0
        // The rate is 0.0 when no price data has arrived or there is no price for this code, which
        // produces a label like "EUR --".
        val rate  = price?.priceFor(currency.code) ?: 0.0
        // tag is the upper-case code, for example "EUR", and is used for ISO lookup and for
        // suffixes.
        val lower = currency.code.trim().lowercase(java.util.Locale.US)
        val tag   = lower.uppercase(java.util.Locale.US)
        when {
            rate <= 0.0 || rate.isNaN() || rate.isInfinite() -> "$tag --"
            // Guards the product as well as the rate, since a finite rate times a huge balance can
            // still overflow to infinity.
            !(rate * dgb).isNaN() && !(rate * dgb).isInfinite() -> {
                val secondary = rate * dgb
                // BTC is formatted separately with a fixed eight decimals and no grouping, because
                // it is not an ISO 4217 code and Currency.getInstance would reject it.
                if (lower == "btc") {
                    val satFmt = java.text.NumberFormat.getNumberInstance(java.util.Locale.US).apply {
                        minimumFractionDigits = 8; maximumFractionDigits = 8; isGroupingUsed = false
                    }
                    "${satFmt.format(secondary)} BTC"
                } else {
                    // Any code Currency does not recognize yields null here instead of an
                    // exception, which leads to the plain two-decimal fallback below.
                    val isoCode = try { java.util.Currency.getInstance(tag.uppercase(java.util.Locale.US)) } catch (_: Throwable) { null }
                    if (isoCode != null) {
                        // defaultFractionDigits is -1 for pseudo-currencies, so it is clamped to
                        // 0; JPY uses 0 digits and USD uses 2, so 1.5 DGB at 0.02 USD shows as
                        // "$0.03".
                        val fractionDigits = isoCode.defaultFractionDigits.coerceAtLeast(0)
                        java.text.NumberFormat.getCurrencyInstance(java.util.Locale.US).apply {
                            this.currency = isoCode
                            minimumFractionDigits = fractionDigits
                            maximumFractionDigits = fractionDigits
                        }.format(secondary)
                    } else {
                        val nf = java.text.NumberFormat.getNumberInstance(java.util.Locale.US).apply {
                            minimumFractionDigits = 2; maximumFractionDigits = 2
                        }
                        "${nf.format(secondary)} ${tag.uppercase(java.util.Locale.US)}"
                    }
                }
            }
            else -> {
                "${tag.uppercase(java.util.Locale.US)} --"
            }
        }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "$ --")

    /**
     * Exposes the lower-case code, for example "eur", for the price lookups made by other
     * components.
     */
    val fiatCode: StateFlow<String> = _displayCurrency.map { it.code }.stateIn(viewModelScope, SharingStarted.Eagerly, "usd")

    /**
     * Falls back to 0.0 under the same conditions as the label, either no price data yet or no
     * entry for the selected code.
     */
    val fiatPrice: StateFlow<Double> = combine(priceData, _displayCurrency) { price, currency -> price?.priceFor(currency.code) ?: 0.0 }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    /**
     * The 24-hour change does not depend on the display currency, so only price data feeds it.
     */
    val fiatChange: StateFlow<Double> = priceData.map { it?.change24h ?: 0.0 }.stateIn(viewModelScope, SharingStarted.Eagerly, 0.0)

    /** The balance card's text: DGB, DigiDollar when held, or dots while the balance is hidden. */
    val balanceState: StateFlow<String> = combine(lastBalance, lastDdBalance, balanceHidden) { sats, cents, hidden ->
        if (hidden) "••••••" else formatDgb(sats) + if (cents > 0L) " · " + formatDd(cents) else ""
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    val unconfirmedBalanceState: StateFlow<Long> = MutableStateFlow(0L)

    val pendingBalanceState: StateFlow<Long> = MutableStateFlow(0L)

    private val _history = MutableStateFlow<List<TransactionEntity>>(emptyList())

    /** The activity tab's transactions, newest first. */
    val history: StateFlow<List<TransactionEntity>> = _history.asStateFlow()

    /**
     * Handle on the running polling loop; startUpdates and stopUpdates replace or clear it.
     */
    private var updates: kotlinx.coroutines.Job? = null

    /** While the wallet screen is resumed: prices every five minutes, balances and history every five seconds. */
    fun startUpdates() {
        // Cancelling any previous loop first means that repeated resumes never leave two loops
        // polling at once.
        updates?.cancel()
        // The display currency may have been chosen elsewhere (settings' display screen) since the last resume.
        DisplayCurrencyResolver.parseDisplayCurrency(syncPrefs.getString("display_currency", null))?.let { _displayCurrency.value = it }
        // WalletRefreshLoop is launched as a child of this job, so cancelling updates also stops
        // the price refresh.
        updates = viewModelScope.launch {
            launch(block = app.wallet.WalletRefreshLoop(this@WalletViewModel))
            while (true) {
                withContext(Dispatchers.IO) {
                    // A failing native call skips the rest of that round, for example a malformed
                    // history line leaves the old history in place, but the loop still continues
                    // to the next round.
                    runCatching {
                        NativeBridge.keepAlivePeers()
                        _lastBalance.value = NativeBridge.getBalance()
                        _lastDdBalance.value = NativeBridge.getDigiDollarBalance()
                        _transactions.value = NativeBridge.getAllTransactionHashes().toList()
                        _currentBlock.value = NativeBridge.getLastBlockHeight()
                        _history.value = historyOf(NativeBridge.getTransactionDetails(), _currentBlock.value)
                    }
                }
                // The delay sits outside the IO block, so a five-second gap follows each round,
                // however long the round took.
                kotlinx.coroutines.delay(5_000L)
            }
        }
    }

    /**
     * Cancelling stops both the balance polling and the child price loop.
     */
    fun stopUpdates() {
        updates?.cancel()
        updates = null
    }

    /** Pull to refresh ([app.wallet.PullToRefreshJob]). */
    fun refresh() {
        // The refreshing flag is raised synchronously, so the indicator shows before the job
        // starts.
        _isRefreshing.value = true
        viewModelScope.launch { app.wallet.PullToRefreshJob(this@WalletViewModel).run(this) }
    }

    /**
     * The constant name, such as "EUR", is stored; parseDisplayCurrency accepts it on the next
     * load or resume.
     */
    fun setDisplayCurrency(currency: DisplayCurrency) {
        _displayCurrency.value = currency
        syncPrefs.edit().putString("display_currency", currency.name).apply()
    }

    /** The core's transaction lines (txid|net|time|height|fee|received|sent|address) as entities at chain [tip]; the address is the one paid, so the destination of a send and of a receipt alike. */
    private fun historyOf(details: String, tip: Long): List<TransactionEntity> = details.lines().map { it.split('|') }
        .filter { it.size >= 8 }.map { f ->
            val height = f[3].toLong().takeIf { it != Int.MAX_VALUE.toLong() } ?: 0L
            // Each line becomes an entity. A height of Int.MAX_VALUE means unconfirmed and is
            // mapped to 0 with 0 confirmations; otherwise confirmations are tip - height + 1, so
            // tip 100 and height 98 give 3. Lines with fewer than eight fields are dropped.
            val net = f[1].toLong()
            TransactionEntity(
                f[0], height, f[2].toLong(), net, f[4].toLong(), f[7], "",
                if (height > 0L) (tip - height + 1).toInt() else 0, f[6].toLong(), f[5].toLong(), false, null, null,
            )
        }.sortedByDescending { it.timestamp }

    /**
     * Trailing zeros are stripped, so 150000000 sats prints "1.5 DGB" and 100000000 prints "1
     * DGB".
     */
    private fun formatDgb(sats: Long): String =
        java.math.BigDecimal.valueOf(sats, 8).stripTrailingZeros().toPlainString() + " DGB"

    /**
     * Always shows two decimals, so 1234 cents prints "12.34 DD".
     */
    private fun formatDd(cents: Long): String = java.math.BigDecimal.valueOf(cents, 2).toPlainString() + " DD"

    init {
        // No saved display currency yet: pick one from the device and remember it
        if (syncPrefs.getString("display_currency", null) == null) {
            // Runs only while no currency is saved; the choice is always written at the end, so
            // this detection happens once per preferences file.
            viewModelScope.launch {
                val detectedCode = withContext(Dispatchers.IO) {
                    runCatching {
                        java.util.Currency.getInstance(java.util.Locale.getDefault()).currencyCode
                    }.getOrNull()
                }
                // With no saved value, the device locale's currency decides, so a locale whose
                // currency is GBP selects GBP; a currency outside the enum, or a locale without a
                // currency, falls back to USD.
                val currency = DisplayCurrencyResolver.parseDisplayCurrency(null)
                    ?: DisplayCurrencyResolver.parseDisplayCurrency(detectedCode)
                    ?: DisplayCurrency.USD
                if (currency != _displayCurrency.value) {
                    _displayCurrency.value = currency
                }
                syncPrefs.edit().putString("display_currency", currency.name).apply()
            }
        }
        // A StateFlow emits its current value first, so each of these collectors also rewrites the
        // loaded balance once at start.
        viewModelScope.launch {
            _lastBalance.collect { syncPrefs.edit().putLong("last_balance", it).apply() }
        }
        // Mirrors the price service into _priceData, which feeds the fiat label, fiatPrice and
        // fiatChange.
        viewModelScope.launch(Dispatchers.IO) {
            priceProvider.prices.collect { _priceData.value = it }
        }
        viewModelScope.launch {
            _lastDdBalance.collect { syncPrefs.edit().putLong("last_dd_balance", it).apply() }
        }
    }

    /** Returns the receive address at [index] and records it as a known wallet address. */
    fun getReceiveAddress(index: Int): String? {
        val manager = walletManager
        // The first argument is fixed at 0; a null or blank address is returned without being
        // recorded.
        val receiveAddress = NativeBridge.getReceiveAddress(0, index)
        if (receiveAddress != null && !receiveAddress.isBlank()) {
            val prefs = manager.prefs
            // A new set is built with known + receiveAddress instead of adding to the returned
            // one, since Android does not allow changing a set returned by getStringSet.
            val known: Set<String> = prefs.getStringSet("addrs", emptySet()) ?: emptySet()
            if (!known.contains(receiveAddress)) {
                prefs.edit().putStringSet("addrs", known + receiveAddress).apply()
            }
            // Launched on the manager's scope rather than viewModelScope, so the subscription is
            // not cancelled when this ViewModel is cleared.
            manager.scope.launch { AddressSubscriptions.subscribe(receiveAddress) }
        }
        return receiveAddress
    }

}
