package app.chat

/** A reply in a forum thread. */
data class Reply2(
    val id: Int,
    val content: String,
    val author: Author,
    val upvotes: Int,
    val createdAt: Long,
)
