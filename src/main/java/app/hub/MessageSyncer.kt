package app.hub

import app.chat.ChatMessage
import io.calmetia.core.db.entity.CachedMessageEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.take

/**
 * Incremental sync from the oldest known timestamp; merges new messages into the list and caches them
 * in Room; observes the locally cached messages when nothing came back and no cursor is set yet.
 */
class MessageSyncer(
    private val viewModel: HubViewModel,
    private val channelId: Int
) {
    suspend operator fun invoke() {
        // Raised before the fetch, so the flag stays set while the IO call is suspended.
        viewModel.isSyncing = true

        val since = viewModel.lastUpdate
        val client = viewModel.selnoBexClient
        val incoming = withContext(Dispatchers.IO) {
            FetchMessages(client, channelId, 50, since)
        }

        if (incoming.isNotEmpty()) {
            // The cursor becomes the oldest timestamp in this batch and is passed as since on the
            // next call.
            viewModel.lastUpdate = incoming.minOf { it.timestamp }
            val current      = viewModel.pending.value
            val existingIds  = current.map { it.id }.toSet()
            // Only ids already shown are dropped; repeats inside one batch are not removed here.
            val newMessages  = incoming.filter { it.id !in existingIds }
            // Keeps the list newest first, e.g. timestamps 30, 20, 10.
            viewModel.pending.value = (newMessages + current).sortedByDescending { it.timestamp }
            val dao = viewModel.cachedMessageDao
            // Every incoming message is cached, including ones already shown.
            dao.insertAll(
                incoming.map { msg ->
                    CachedMessageEntity(
                        id            = msg.id,
                        channelId     = channelId,
                        content       = msg.content,
                        senderId      = msg.from.id,
                        senderName    = msg.from.name,
                        timestamp     = msg.timestamp,
                        hasSignature  = msg.signature
                    )
                }
            )
        } else if (viewModel.lastUpdate == null) {
            val dao = viewModel.cachedMessageDao
            // Taken only on the first sync with an empty result; the first emission replaces the whole
            // list with up to 100 cached rows.
            dao.cachedUpdate(channelId, limit = 100)
                .take(1)
                .collect { cached ->
                    viewModel.pending.value = cached.map { e ->
                        ChatMessage(e.id, e.content, MessageSender(e.senderId, e.senderName), e.timestamp, null, e.hasSignature)
                    }
                }
        }

        viewModel.isSyncing = false
    }
}
