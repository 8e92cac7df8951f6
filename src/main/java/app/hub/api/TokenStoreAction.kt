package app.hub.api

/** A step on [store], by [kind], run through [HubTokenStore.log]: kind 1 removes the stored session token. */
class TokenStoreAction(private val store: HubTokenStore, private val kind: Int) : () -> Boolean? {
    override fun invoke(): Boolean? = when (kind) {
        1 -> store.clearSecure()
        else -> null
    }
}

/** Runs [action] on the store; a store that fails is discarded ([HubTokenStore.withRecovery]). */
fun <T> HubTokenStore.log(label: String, action: () -> T?): T? = withRecovery(label, action)
