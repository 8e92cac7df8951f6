package app.destination

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.functions.TransferInvoker

/** The content of the graph's routes whose screens take only the nav controller, selected by [n]. */
class NavRouteContent(val navController: NavHostController, val n: Int) : TransferInvoker {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (n) {
            else -> {}
        }
    }
}
