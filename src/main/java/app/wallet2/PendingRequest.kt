package app.wallet2

/** A request that arrived by link (an identity login), waiting for the user in a dialog. */
data class PendingRequest(val link: String)
