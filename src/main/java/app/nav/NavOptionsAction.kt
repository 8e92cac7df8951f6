package app.nav

import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.destination.WalletActions

/**
 * The navigation options of a bottom-bar tab switch (ActionRunner's tag 14 passes [kind] 7): [WalletActions]'s kind 7
 * (back to the start tab keeping state, one copy on top), typed as `navigate` takes them.
 */
@Suppress("FunctionName")
fun NavOptionsAction(navController: NavController, kind: Int): (NavOptionsBuilder) -> Unit =
    { WalletActions(navController as NavHostController, kind)(it) }
