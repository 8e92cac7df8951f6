package app.hub.api

/** The hub session as the sign-out (ActionRunner tag 26) names it: the SelnoBex client, its token and token store. */
typealias AuthRepository = SelnoBexClient

/** The store that keeps the session token. */
val AuthRepository.store: HubTokenStore get() = tokenStore

/** Whether the client holds a session token. */
fun AuthRepository.isSignedIn(): Boolean = hasToken()
