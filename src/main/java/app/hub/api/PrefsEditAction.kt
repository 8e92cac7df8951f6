package app.hub.api

/** One edit of the Hub token store, picked by [kind]; kind 2 clears the saved token (clearSecure). */
class PrefsEditAction(val store: HubTokenStore, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        2 -> store.clearSecure()
        else -> null
    }
}
