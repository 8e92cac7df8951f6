package app.chat

import android.util.Log
import app.hub.api.SelnoBexClient
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.json.JSONArray
import org.json.JSONObject

/**
 * The live-chat WebSocket, opened with the hub session token. The code names no socket URL, so
 * [url] is given by the builder; "" means none and [connect] does nothing. Callers send
 * `{type: join|leave|message, channelId, content, signature}` on [webSocket]; the hub pushes the joined channels'
 * messages as `{type: message, message}`, kept in [messages].
 */
class HubWebSocketClient(
    private val client: OkHttpClient,
    private val selnoBexClient: SelnoBexClient,
    private val url: String = "",
) : ChatCache {
    @Volatile
    var webSocket: WebSocket? = null
        private set

    private val state = MutableStateFlow(HubConnectionState.DISCONNECTED)
    val connectionStateFlow: StateFlow<HubConnectionState> = state.asStateFlow()

    private val received = MutableStateFlow<Map<Int, List<ChatMessage>>>(emptyMap())
    /** The chat messages pushed on the socket, by channel id, newest first. */
    val messages: StateFlow<Map<Int, List<ChatMessage>>> = received.asStateFlow()

    fun connect() {
        val token = selnoBexClient.token
        if (url.isEmpty() || token == null || webSocket != null) return
        state.value = HubConnectionState.CONNECTING
        val request = Request.Builder().url(url).header("Authorization", "Bearer $token").build()
        webSocket = client.newWebSocket(request, object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                state.value = HubConnectionState.ACTIVE
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                val push = runCatching { JSONObject(text) }.getOrNull()?.takeIf { it.optString("type") == "message" } ?: return
                val json = push.getJSONObject("message")
                val channelId = json.optInt("channelId")
                val message = SelnoBexClient.parseMessages(selnoBexClient, JSONArray().put(json)).single()
                received.update { it + (channelId to listOf(message) + it[channelId].orEmpty()) }
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = dropped(webSocket)

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                Log.w("HubWebSocket", "socket failed: ${t.javaClass.simpleName}")
                dropped(webSocket)
            }
        })
    }

    private fun dropped(ws: WebSocket) {
        if (webSocket === ws) {
            webSocket = null
            state.value = HubConnectionState.DISCONNECTED
        }
    }

    fun disconnect() {
        webSocket?.close(1000, null)
        webSocket = null
        state.value = HubConnectionState.DISCONNECTED
    }

    /** Sign-out: the socket opened with the old token is closed. */
    override fun clear() {
        disconnect()
        received.value = emptyMap()
    }
}
