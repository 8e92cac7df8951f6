/*
 * Checks `SpendAuthGate.authorize` against a real `PinManager`. With no PIN set it returns false
 * at once. Once a PIN is set, it shows a PIN prompt carrying the request's description and stays
 * pending through a wrong entry, which is counted as one failure in the PIN preferences. A correct
 * entry completes it with true and closes the prompt.
 */
package app.calmetia.ui

import android.app.Application
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.pin.BiometricHelper
import app.pin.KeyStoreManager
import app.pin.PinManager
import app.wallet2.UtxoSource
import app.wallet2.WalletManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.HostedComposeRule

@RunWith(RobolectricTestRunner::class)
class SpendAuthGateTest {
    @get:Rule
    val hosted = HostedComposeRule()
    /**
     * A getter, so every use reads the compose rule from the hosted rule.
     */
    private val rule get() = hosted.compose

    /**
     * True when at least one node shows the text.
     */
    private fun shows(text: String) = rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aSpendIsRefusedWithoutAPinAndFallsBackToThePinWithoutBiometrics() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val keys = KeyStoreManager(app)
        val pins = PinManager(app)
        val wallet = WalletManager(app, keys, UtxoSource(AppModule.createDatabase(app, keys).utxoDao()), null, null)
        val gate = SpendAuthGate(SpendAuthViewModel(pins, BiometricHelper(), wallet))
        // The gate's UI must be composed for its prompt to appear.
        rule.setContent { gate.Content() }
        // With no PIN set, `authorize` returns without showing UI, so blocking the test thread is
        // fine here.
        assertFalse(runBlocking { gate.authorize(null, "Send", "Send 5 DGB") })
        pins.setPin("123456")
        // `authorize` suspends until a PIN is entered, so it runs on another dispatcher while the
        // test thread taps the keypad.
        val outcome = CoroutineScope(Dispatchers.Default).async { gate.authorize(null, "Send", "Send 5 DGB") }
        rule.waitUntil(10_000) { shows("Send 5 DGB") }
        "111111".forEach { rule.onNodeWithText(it.toString()).performClick() }
        rule.waitUntil(20_000) { shows("Wrong PIN") }
        // A wrong PIN leaves the request pending instead of returning false.
        assertFalse(outcome.isCompleted)
        // The failed attempt is stored under `pin_fail_count`.
        assertEquals(1, pins.prefs.preferences.getInt("pin_fail_count", 0))
        "123456".forEach { rule.onNodeWithText(it.toString()).performClick() }
        rule.waitUntil(20_000) { outcome.isCompleted }
        assertTrue(outcome.getCompleted())
        // The prompt closes once authorisation succeeds.
        rule.waitUntil(5_000) { !shows("Send 5 DGB") }
    }
}
