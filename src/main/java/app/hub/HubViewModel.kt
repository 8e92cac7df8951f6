package app.hub

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.Channel
import app.chat.HubConnectionState
import app.chat.HubWebSocketClient
import app.hub.api.SelnoBexClient
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import wallet.db.dao.CachedMessageDao
import io.calmetia.core.db.entity.CachedMessageEntity

private const val TAG = "HubViewModel"

class HubViewModel(
    val selnoBexClient: SelnoBexClient,
    val hubWebSocket: HubWebSocketClient,
    private val config: CachedMessageDao?,
) : ViewModel() {

    /**
     * Read once when the view model is created, so later address changes are not picked up here; a
     * null result becomes an empty string.
     */
    private val _receiveAddress = NativeBridge.getReceiveAddress(0, 0) ?: ""
    val receiveAddress: String get() = _receiveAddress

    private val _balance = MutableStateFlow<List<Long>>(emptyList())
    val balance: StateFlow<List<Long>> = _balance.asStateFlow()

    private val _pending = MutableStateFlow<List<Long>>(emptyList())
    val pending: MutableStateFlow<List<Long>> get() = _pending

    // WebSocket connection status
    val status = hubWebSocket.connectionStateFlow

    // Page passed to the latest refresh
    private val _refreshTrigger = MutableStateFlow(1)
    val refreshTrigger: MutableStateFlow<Int> get() = _refreshTrigger

    // Whether the SelnoBex client holds a token, polled every 2s
    private val _connected = MutableStateFlow(selnoBexClient.hasToken()).apply {
        // Launched while the property is being initialized, before init runs. Polls every 2 s
        // until viewModelScope is cancelled when the view model is cleared.
        viewModelScope.launch {
            while (isActive) {
                value = selnoBexClient.hasToken()
                delay(2_000)
            }
        }
    }
    val connected: StateFlow<Boolean> get() = _connected

    // The chat's channels ([ChannelLoader])
    val channels = MutableStateFlow<List<Channel>>(emptyList())

    // Fee stats
    private val _fees = MutableStateFlow<List<SelnoBexClient.FeeStats>>(emptyList())
    val fees: StateFlow<List<SelnoBexClient.FeeStats>> = _fees.asStateFlow()

    // Active channel count for footer
    private val _count = MutableStateFlow(0)
    val count: StateFlow<Int> = _count.asStateFlow()

    // Selected hub channel for thread view (null = channel list)
    private val _selected = MutableStateFlow<CachedMessageEntity?>(null)
    val selected: MutableStateFlow<CachedMessageEntity?> get() = _selected

    var lastUpdate: Long? = null
    private var started = false

    init {
        // Restore the selected channel on init
        viewModelScope.launch {
            val activePeer = NativeBridge.getServerPubKey()
            // Restores only when at least one channel is cached and the server key is non-null.
            // The first channel only gates the lookup; the selection comes from
            // getPrivateInfo(activePeer). Skipped entirely when config is null.
            config?.getChannels()?.firstOrNull()?.let { _ ->
                if (activePeer != null) {
                    _selected.value = config.getPrivateInfo(activePeer)
                }
            }
        }
        // Only checked at creation; a token obtained later does not connect the socket from here.
        if (selnoBexClient.hasToken()) {
            hubWebSocket.connect()
        }
        viewModelScope.launch {
            // Every ACTIVE emission reloads the active channel, so a reconnect refreshes the data.
            status.filter { it == HubConnectionState.ACTIVE }
                .collect {
                    // A new socket is in no channel; ChannelActionHandler joins only on a change, so the active one is joined here.
                    hubWebSocket.webSocket?.send(JSONObject().put("type", "join").put("channelId", _refreshTrigger.value).toString())
                    refresh(_refreshTrigger.value)
                }
        }
        refresh(1)
        // Poll Bridge connection state on IO thread every 30s via session/status
        viewModelScope.launch {
            // The delay comes first, so the first probe goes out about 30 s after init. A failed
            // probe is only logged, and the loop keeps running.
            while (isActive) {
                delay(30_000)
                // Runs on IO so the bridge call does not occupy the main thread.
                withContext(Dispatchers.IO) {
                    try {
                        NativeBridge.sendCommand("status")
                        Log.d(TAG, "Poll: sent session/status probe")
                    } catch (e: Exception) {
                        Log.e(TAG, "Poll: status command failed: ${e.message}")
                    }
                }
            }
        }
    }

    override fun onCleared() {
        // The socket is not tied to viewModelScope, so it is closed explicitly here.
        hubWebSocket.disconnect()
        super.onCleared()
    }

    /** Takes up the session as it is now ([RefreshCoroutine]): a token got since this was made opens the socket. */
    fun refreshState() {
        _connected.value = selnoBexClient.hasToken()
        if (_connected.value) hubWebSocket.connect()
    }

    fun refresh(page: Int) {
        viewModelScope.launch {
            try {
                if (!NativeBridge.isBridgeReady()) {
                    NativeBridge.refreshWallet()
                }

                // Sync the channel count at most once an hour unless none is known yet
                if (_count.value == 0 ||
                    lastUpdate == null ||
                    (lastUpdate != null && (System.currentTimeMillis() - lastUpdate!!) >= 60 * 60 * 1000)
                ) {
                    // Stamped before the sync, so a null or failed result still counts as an
                    // attempt. The hour is 60 * 60 * 1000 = 3,600,000 ms. While the count is still
                    // 0, every refresh syncs anyway.
                    lastUpdate = System.currentTimeMillis()
                    val status = selnoBexClient.syncConfig()
                    // A null result keeps the previous count.
                    if (status != null) {
                        _count.value = status.channelCount
                    }
                }

                // Fetch current server rates from hub
                _fees.value = NativeBridge.getHubInfo()

                // Set after fees and before balances. If an earlier step throws, neither the
                // trigger nor the balances change.
                _refreshTrigger.value = page
                Log.d(TAG, "refresh: page ${_refreshTrigger.value}")

                _balance.value = listOf(NativeBridge.getBalance())
                _pending.value = NativeBridge.getPending()
            } catch (e: Exception) {
                // Any failure leaves every flow at its previous value.
                Log.e(TAG, "refresh: ${e.message}")
            }
        }
    }

}
