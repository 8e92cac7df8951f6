package app.onboarding

import android.app.Application
import androidx.compose.material3.Text
import testing.HostedComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.lock.PinViewModel
import app.pin.KeyStoreManager
import app.pin.PinManager
import app.pin.PinResult
import app.wallet2.UtxoSource
import app.wallet2.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class OnboardingScreenTest {
    @get:Rule
    val hosted = HostedComposeRule()
    private val rule get() = hosted.compose

    @Test
    fun createsAWalletFromNewWordsAndAPin() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val keys = KeyStoreManager(app)
        val wallet = WalletManager(app, keys, UtxoSource(AppModule.createDatabase(app, keys).utxoDao()), null, null)
        val pins = PinManager(app)
        val vm = PinViewModel(wallet, pins)
        rule.setContent {
            val nav = rememberNavController()
            NavHost(nav, "onboarding") {
                composable("onboarding") { OnboardingScreen(nav, null, vm) }
                composable("wallet") { Text("wallet tab") }
            }
        }
        rule.onNodeWithText("Create a new wallet").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("I have written them down").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(12, vm.items.size)
        rule.onNodeWithText("I have written them down").performClick()
        rule.onNodeWithText("PIN").performTextInput("123456")
        rule.onNodeWithText("Repeat PIN").performTextInput("123456")
        rule.onNodeWithText("Create wallet").performClick()
        rule.waitUntil(20_000) { rule.onAllNodesWithText("wallet tab").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(WalletManager.Unlocked, wallet.state.value)
        assertEquals(12, String(wallet.mnemonic()!!).split(" ").size)
        assertEquals(PinResult.Success, pins.verifyPin("123456"))
    }
}
