package app.ui

/** The navigator the pairing screen's confirm action is handed: the graph's nav controller. */
typealias Navigator = androidx.navigation.NavHostController
