package app.chat

/** Who wrote a hub post: the handle if registered, and the wallet address. */
data class Author(val handle: String?, val address: String)
