package app.chat

/** A hub channel. */
data class Channel(val id: Int, val name: String, val description: String, val type: String)
