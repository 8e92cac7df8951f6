package app.functions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** A destination's content as a class, passed as the content of navigation-compose's composable(). */
interface TransferInvoker : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry)

    /** Function4's erased invoke, which navigation-compose calls; see [ComposableBridges]. */
    fun invoke(scope: Any?, backStackEntry: Any?, composer: Any?, changed: Any?): Any? =
        ComposableBridges.transfer(this, scope, backStackEntry, composer, changed)
}
