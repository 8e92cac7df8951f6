package app.nav

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

/**
 * The navigation options of a bottom-bar tab switch (ActionRunner's tag 14 passes [kind] 7, the only kind called): back
 * to the [navController]'s start tab, keeping the state of the tab left and restoring the tab opened, one copy on top.
 */
class NavOptionsAction(private val navController: NavController, private val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.popUpTo(navController.graph.findStartDestination().id) { saveState = true }
        options.launchSingleTop = true
        options.restoreState = true
    }
}
