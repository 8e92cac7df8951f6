/*
 * Checks that a fresh install's wallet state sends the wallet tab to onboarding. A real
 * WalletManager supplies the state. A minimal NavHost with a wallet route and an onboarding route
 * stands in for the app's graph. WalletStateRouter runs from a LaunchedEffect keyed on that state,
 * and the test then checks both the shown text and the controller's current route.
 */
package app.destination

import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.pin.KeyStoreManager
import app.pin.PinManager
import app.wallet2.UtxoSource
import app.wallet2.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.HostedComposeRule

@RunWith(RobolectricTestRunner::class)
class WalletStateRouterTest {
    @get:Rule
    val hosted = HostedComposeRule()

    // A fresh install has no wallet, so its state is Wiped and the wallet tab is sent to onboarding.
    @Test
    fun freshInstallIsRoutedToOnboarding() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val keys = KeyStoreManager(context)
        val wallet = WalletManager(context, keys, UtxoSource(AppModule.createDatabase(context, keys).utxoDao()), null, null)
        // The controller is lateinit because it is created only inside setContent and is read
        // after it.
        lateinit var nav: NavHostController
        hosted.compose.setContent {
            nav = rememberNavController()
            NavHost(nav, WalletDestination.route) {
                composable(WalletDestination.route) { Text("wallet") }
                composable("onboarding") { Text("onboarding") }
            }
            // The state is copied once from the wallet, and the effect below restarts only when
            // this copy changes.
            val state = remember { mutableStateOf(wallet.state.value) }
            val reopen = remember { mutableStateOf<String?>(null) }
            // A WalletStateRouter is built and then invoked with the effect's coroutine scope,
            // from which it moves nav to the onboarding route.
            LaunchedEffect(state.value) { WalletStateRouter(PinManager(context), WalletDestination.route, nav, state, reopen)(this) }
        }
        hosted.compose.onNodeWithText("onboarding").assertExists()
        assertEquals("onboarding", nav.currentDestination?.route)
    }
}
