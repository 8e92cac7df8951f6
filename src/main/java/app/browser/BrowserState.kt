package app.browser

/** The page the in-app browser opens next; set just before navigating to it. */
object BrowserState {
    @Volatile
    var url: String? = null
}
