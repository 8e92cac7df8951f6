package app.hub

import app.chat.ForumThread

/** Thread list state of [ChatViewModel]. */
sealed class ChannelState {
    object Loading : ChannelState()
    object Empty : ChannelState()
    data class Success(val threads: List<ForumThread>) : ChannelState()
    data class Error(val message: String) : ChannelState()
}

/** Send state of [ChatViewModel]. */
sealed class SendStatus {
    object Idle : SendStatus()
    object Sending : SendStatus()
}

/** A post in a thread: the reply the hub returns for it. */
typealias ChatPost = app.chat.Reply2
