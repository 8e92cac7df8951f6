package app.chat

/** A reply in a forum thread. */
data class Reply2(
    val id: Int,
    val content: String,
    val author: Author,
    val upvotes: Int,
    val createdAt: Long,
) {
    /** The reply card's name for the text ([app.ui.card.ForumCardLambda] kind 3). */
    val body: String get() = content
}

/** The thread rows' name for a reply ([app.hub.ThreadListItems] kind 1). */
typealias Reply = Reply2
