package app.chat

/** A thread with its replies. */
data class ThreadWithReplies(val thread: ForumThread, val replies: List<Reply2>)
