package app.jalvinix.ui

import app.chat.ChatCache
import app.hub.api.AuthRepository
import app.hub.api.TokenStoreAction
import app.hub.api.isSignedIn
import app.hub.api.log
import app.hub.api.store
import dagger.Lazy

/**
 * [ActionRunner]'s tag 26 (the hub's sign-out: first is the chat's cache, second the hub session, both as lazy
 * providers; `IdentitySessionEraser.actionRunner`), moved here from that class, whose other tags need classes that
 * exist nowhere.
 */
class HubSignOutAction(
    val first: Any?,
    val tag: Int,
    val second: Any?
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (tag) {
            26 -> {
                // Signs out: clears cached chat data and the stored token.
                (first as Lazy<ChatCache>).get().clear()

                val authLazy = second as Lazy<AuthRepository>

                val auth = authLazy.get()

                // The in-memory token is cleared before the stored copy, so the user counts as
                // signed out even if the removal below fails.
                auth.token = null

                val store = auth.store

                store.log("clear", TokenStoreAction(store, 1))

                // commit() writes synchronously, so the key is gone before the sign-in check runs.
                store.prefs.edit().remove("dgb_jwt").commit()

                // Returns true when the repository no longer reports a signed-in user.
                return !authLazy.get().isSignedIn()
            }
        }
        return Unit
    }
}
