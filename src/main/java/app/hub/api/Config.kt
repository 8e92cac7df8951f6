package app.hub.api

object Config {
    /** Key of the hub session token (JWT). */
    const val KEY_HUB_TOKEN = "dgb_jwt"
}
