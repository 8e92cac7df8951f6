package app.chat

/** A forum thread as the hub lists it. */
data class ForumThread(
    val id: Int,
    val title: String,
    val content: String,
    val author: Author,
    val replyCount: Int,
    val upvotes: Int,
    val createdAt: Long,
    val updatedAt: Long,
)
