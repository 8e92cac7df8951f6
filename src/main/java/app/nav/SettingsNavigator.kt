package app.nav

/**
 * The navigation controller that the bar, the lock and the onboarding jobs hand around; its callers only navigate
 * with it (`navigate(route, options)`, ActionRunner's tab switch casts it to NavController): the program's
 * NavHostController (R8's B2.M_2).
 */
typealias SettingsNavigator = B2.M_2

/** `navigate(route, options)` as the lock's jobs call it: [options] (a `NavCallbacks` kind) runs on the options builder. */
fun SettingsNavigator.navigate(route: String, options: (Any?) -> Any?) = navigate(route) { options(this) }
