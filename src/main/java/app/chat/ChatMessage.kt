package app.chat

/** A live-chat message. */
data class ChatMessage(
    val id: Int,
    val content: String,
    val author: Author,
    val timestamp: Long,
    val signature: String,
)
