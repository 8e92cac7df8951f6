package app.hub

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.hub.api.SelnoBexClient
import app.hub.api.FetchThreads
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel that manages channel data and active chat state.
 */
class ChatViewModel(val selnoBexClient: SelnoBexClient) : ViewModel() {
    private val _state = MutableStateFlow<ChannelState>(ChannelState.Loading)
    val state: StateFlow<ChannelState> = _state.asStateFlow()

    /**
     * The first configured channel is the start value; first() throws if ForumChannels.channels is
     * empty.
     */
    private val _channel = MutableStateFlow(ForumChannels.channels.first())
    val channel: StateFlow<ForumChannel> = _channel.asStateFlow()
    // The channel pick's names ([ChannelPickAction]): the chosen channel, and the load that follows it.
    val channelsState: MutableStateFlow<ForumChannel> get() = _channel
    fun initialize() = load()

    private val _sendStatus = MutableStateFlow<SendStatus>(SendStatus.Idle)
    val sendStatus: StateFlow<SendStatus> = _sendStatus.asStateFlow()

    private val _selected = MutableStateFlow<ChatPost?>(null)
    val selected: StateFlow<ChatPost?> = _selected.asStateFlow()

    private val _sending = MutableStateFlow(false)
    val sending: StateFlow<Boolean> = _sending.asStateFlow()

    internal val _loading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = _loading.asStateFlow()

    internal val _error = MutableStateFlow<String?>(null)
    val error: MutableStateFlow<String?> get() = _error

    // The editor's names for the same state: the client, the send flag, the error reset.
    @JvmField val client: SelnoBexClient = selnoBexClient
    val isSending: MutableStateFlow<Boolean> get() = _sending
    fun clearError() { _error.value = null }
    // The new thread's post (SettingsClickAction kind 0) names the error and the send flag so.
    @Suppress("UNCHECKED_CAST")
    val errorMessage: D6.f0_2 get() = D6.f0_2(_error as MutableStateFlow<Any?>)
    @Suppress("UNCHECKED_CAST")
    val isPosting: D6.f0_2 get() = D6.f0_2(_sending as MutableStateFlow<Any?>)

    // The open thread ([ThreadContentScreen]): its load state and the reply error ([ReplySender]).
    val handleStatus = MutableStateFlow<ThreadState>(ThreadState.Initial)
    internal val _replyError = MutableStateFlow<String?>(null)
    val replyError: StateFlow<String?> = _replyError.asStateFlow()
    // The open thread's auto-refresh, started by the thread screen while the reply bar's toggle is on; the toggle
    // (AutoRefreshToggle) cancels it.
    var autoRefreshJob: Job = Job()

    /**
     * Runs on construction, so state leaves Loading as soon as the first fetch returns.
     */
    init { load() }

    fun load() {
        _state.value = ChannelState.Loading
        viewModelScope.launch {
            // The fetch runs on IO; the result is written back on viewModelScope's main
            // dispatcher.
            val threads = withContext(Dispatchers.IO) {
                FetchThreads(selnoBexClient, _channel.value.id, 1)()
            }
            // An empty result still becomes Success here, while openChannel reports Empty for the
            // same case.
            _state.value = if (threads.isEmpty()) ChannelState.Success(emptyList()) else ChannelState.Success(threads)
        }
    }

    fun openChannel(channelId: Int) {
        _sendStatus.value = SendStatus.Sending
        viewModelScope.launch {
            _state.value = ChannelState.Loading
            try {
                val threads = withContext(Dispatchers.IO) {
                    FetchThreads(selnoBexClient, channelId, 1)()
                }
                _state.value = if (threads.isEmpty()) ChannelState.Empty
                    else ChannelState.Success(threads)
            } catch (e: Exception) {
                // Falls back to fixed text when the exception has no message.
                _state.value = ChannelState.Error(e.message ?: "Failed to load posts")
            }
        }
    }
}

/** The thread screen's name for the forum view model (ScreenLambda hands [ReplySender] a ChatViewModel). */
typealias ThreadViewModel = ChatViewModel
