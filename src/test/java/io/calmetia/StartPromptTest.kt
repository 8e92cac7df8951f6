/*
 * Drives MainActivity through a Compose test rule. Each test makes a wallet ready, waits for the
 * battery prompt, presses one of its buttons and checks the effect: either the activity the press
 * started or the stored dismissal.
 */
package io.calmetia

import android.content.Intent
import android.provider.Settings
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import io.calmetia.core.bridge.NativeBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start's battery prompt: raised once a wallet is ready and the app is not exempt from battery optimisation; its
 * buttons are the tree's (WalletActionContent): Back opens the battery settings, Open link the help page, Confirm
 * stores the dismissal.
 */
@RunWith(RobolectricTestRunner::class)
class StartPromptTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Saves a freshly generated mnemonic and restores from it, then polls the tree for up to ten
     * seconds until the prompt's question appears. Every test needs that prompt on screen before
     * it clicks.
     */
    private fun readyWallet() {
        val wallet = rule.activity.walletManager
        wallet.saveMnemonic(NativeBridge.generateMnemonic(128).toByteArray())
        assertTrue(wallet.restoreFromBackup())
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Do you want to continue?").fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun backOpensTheBatterySettings() {
        readyWallet()
        rule.onNode(hasText("Back") and hasClickAction()).performClick()
        // Robolectric records started activities instead of launching them, so the shadow
        // application hands back the intent the button fired.
        val started = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS, started?.action)
    }

    @Test
    fun openLinkOpensTheHelpPage() {
        readyWallet()
        rule.onNode(hasText("Open link") and hasClickAction()).performClick()
        val started = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started?.action)
        assertEquals("https://wallet-help.example/wallet#moving", started?.dataString)
    }

    @Test
    fun confirmIsRememberedSoThePromptIsNotRaisedAgain() {
        readyWallet()
        rule.onNode(hasText("Confirm") and hasClickAction()).performClick()
        // Waiting for idle lets the click's recomposition finish before the preference and the
        // tree are read.
        rule.waitForIdle()
        assertTrue(rule.activity.walletManager.prefs.getBoolean("battery_prompt_dismissed", false))
        assertTrue(rule.onAllNodesWithText("Do you want to continue?").fetchSemanticsNodes().isEmpty())
    }
}
