package app.chat

/** What sign-out clears of the chat. */
interface ChatCache {
    fun clear()
}
