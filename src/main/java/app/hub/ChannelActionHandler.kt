/*
 * Handles two kinds of channel actions against a HubViewModel, with kind chosen at construction.
 * Kind 0 takes a channel id and switches to it. It sends a leave for the current channel over the
 * hub WebSocket, stores the new id in refreshTrigger, clears pending and lastUpdate, sends a join
 * and calls refresh. Any other kind takes text and sends it, trimmed and signed, as a message to
 * the active channel. A socket send is skipped whenever webSocket is null.
 */
package app.hub

import io.calmetia.core.bridge.NativeBridge
import org.json.JSONObject

class ChannelActionHandler : (Any?) -> Unit {
    private val viewModel: HubViewModel
    private val kind: Int

    constructor(viewModel: HubViewModel, kind: Int) {
        this.viewModel = viewModel
        this.kind = kind
    }

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as Int
                val refreshTrigger = viewModel.refreshTrigger
                val currentChannelId = (refreshTrigger.value as Number).toInt()
                // Picking the channel already held in refreshTrigger does nothing. For example,
                // with current 3 and p1 3, no leave or join is sent.
                if (currentChannelId != p1) {
                    val ws = viewModel.hubWebSocket.webSocket
                    if (ws != null) {
                        val json = JSONObject()
                            .put("type", "leave")
                            .put("channelId", currentChannelId)
                            .toString()
                        ws.send(json)
                    }
                    // The old id is read before this write, so the leave names channel 3 while the
                    // join names the new channel 5. Pending and lastUpdate are cleared between the
                    // two sends.
                    refreshTrigger.value = p1
                    viewModel.pending.value = emptyList()
                    viewModel.lastUpdate = null
                    val ws2 = viewModel.hubWebSocket.webSocket
                    if (ws2 != null) {
                        val json2 = JSONObject()
                            .put("type", "join")
                            .put("channelId", p1)
                            .toString()
                        ws2.send(json2)
                    }
                    // refresh runs even when the socket was null, so the new channel still loads
                    // without a connection.
                    viewModel.refresh(p1)
                }
                return
            }
            else -> {
                p1 as String
                // Blank or whitespace-only text sends nothing and leaves selected unchanged.
                if (p1.isNotBlank()) {
                    viewModel.selected.value = null
                    val activeChannelId = (viewModel.refreshTrigger.value as Number).toInt()
                    var signature = ""
                    // If signing throws or returns null, the message is still sent with the empty
                    // signature.
                    try {
                        // The signed text is trimmed exactly like the sent content, so "  hi " is
                        // both signed and sent as "hi".
                        val sig = NativeBridge.signMessage(p1.trim(), 1)
                        if (sig != null) signature = sig
                    } catch (e: Exception) {}

                    val trimmedContent = p1.trim()
                    val ws = viewModel.hubWebSocket.webSocket
                    if (ws != null) {
                        val json = JSONObject()
                            .put("type", "message")
                            .put("channelId", activeChannelId)
                            .put("content", trimmedContent)
                            .put("signature", signature)
                            .toString()
                        ws.send(json)
                    }
                }
                return
            }
        }
    }
}
