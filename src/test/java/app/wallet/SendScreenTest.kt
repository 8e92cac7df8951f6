/*
 * Drives the send flows in the running program under Robolectric. Either a hosted NavHost or the
 * real wallet tab opens the send screen, the form is filled through the UI, the PIN gate is
 * passed, and the result is checked against the local Ledger and the NativeBridge balances. State
 * is shared through the ProgramRun rule (activity, compose rule, text helpers) and through the
 * lateinit nav controller. That controller is set only inside setContent, so content must be
 * hosted before any navigation. Sync, signing and broadcasting finish asynchronously, so every
 * check waits on the semantics tree with a time limit.
 */
package app.wallet

import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import app.destination.NavRouteContent
import app.navigation.ArgumentDefaults
import corelib.Ledger
import io.calmetia.core.bridge.NativeBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.bitcoinj.script.ScriptBuilder
import java.nio.ByteBuffer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import android.hardware.biometrics.BiometricManager

/** The send route's screen in the running program, with a wallet that holds mined coins and a PIN. */
@RunWith(RobolectricTestRunner::class)
class SendScreenTest {
    /**
     * ProgramRun supplies the activity and the compose rule, plus the texts, click, waitFor,
     * createWallet and startedSync helpers used below.
     */
    @get:Rule
    val run = testing.ProgramRun()
    private val rule get() = run.compose

    /**
     * Assigned inside setContent; reading it before the content has composed throws, because the
     * property is lateinit.
     */
    private lateinit var nav: NavHostController

    /** A wallet with 10 DGB mined to it and the PIN 123456, and the program's send route hosted. */
    private fun walletOnSendRoute() {
        val activity = rule.activity
        // Saving a fresh mnemonic and then restoring from that backup gives the wallet its keys;
        // the assert stops the test at once if the restore fails.
        activity.walletManager.saveMnemonic(NativeBridge.generateMnemonic(128).toByteArray())
        assertTrue(activity.walletManager.restoreFromBackup())
        activity.pinManager.setPin("123456")
        assertTrue(activity.pinManager.hasPin())
        // No biometrics on this device: the gate asks for the PIN.
        Shadow.extract<ShadowBiometricManager>(activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        // 10_0000_0000 base units at 100,000,000 per coin is the 10 coins the doc comment names.
        Ledger.get().mine(NativeBridge.addressToScriptPubKey(NativeBridge.getReceiveAddress(0, 0)), 10_0000_0000L)
        // Syncing after mining lets the wallet see the new output before the form checks the
        // balance.
        NativeBridge.startSync()
        // setContent must run on the UI thread. The waitForIdle that follows lets the NavHost
        // compose, so nav is set before a test navigates.
        rule.runOnUiThread {
            activity.setContent {
                nav = rememberNavController()
                NavHost(nav, "start") {
                    composable("start") { Text("start") }
                    composable(
                        "send?address={address}&amount={amount}",
                        listOf(navArgument("address", ArgumentDefaults(17)), navArgument("amount", ArgumentDefaults(18))),
                    ) { NavRouteContent(nav, 8).invoke(this, it) }
                }
            }
        }
        rule.waitForIdle()
    }

    /**
     * Matches substrings, so a node showing "1.5 DGB" satisfies waitFor("1.5").
     */
    private fun waitFor(text: String) =
        rule.waitUntil(20_000) { rule.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun enterPin() {
        waitFor("Enter your PIN")
        // Taps the PIN pad's digit keys in order, spelling 123456.
        for (digit in "123456") rule.onNodeWithText(digit.toString()).performClick()
    }

    @Test
    fun aPaymentLinkFillsTheFormAndTheAuthorisedSendMovesTheLedger() {
        walletOnSendRoute()
        val before = NativeBridge.getBalance()
        // A recipient derived through NativeBridge, separately from the wallet's mnemonic.
        val to = NativeBridge.deriveAddresses(ByteArray(64), "Bitcoin seed", intArrayOf(), 1, 0, 0)[0]
        // The route arguments prefill the form: 150000000 base units shows as "1.5".
        rule.runOnUiThread { nav.navigate("send?address=$to&amount=150000000") }
        waitFor("1.5")
        rule.onNodeWithText("Review").performScrollTo().performClick()
        // The confirm card (renderAmountCard) names the payment's address and amount.
        waitFor("Confirm payment")
        // Exactly one node shows the amount with its unit, so the confirm card lists it once.
        assertEquals(listOf("1.5 DGB"), run.texts("1.5 DGB"))
        rule.onNodeWithText("Confirm").performClick()
        enterPin()
        waitFor("Sent: ")
        // The status text carries the txid after "Sent: ". Looking that id up on the ledger proves
        // the transaction was broadcast.
        val txid = rule.onAllNodes(hasText("Sent: ", substring = true)).fetchSemanticsNodes().single()
            .config[androidx.compose.ui.semantics.SemanticsProperties.Text][0].text.removePrefix("Sent: ")
        assertEquals(txid, Ledger.get().tx(txid).txid)
        // The balance falls by at least 1.5 coins, and by the fee on top, so the check is an
        // inequality and not an exact match.
        assertTrue(NativeBridge.getBalance() <= before - 1_5000_0000L)
    }

    @Test
    fun anInvalidAddressAndTooLargeAnAmountAreRefused() {
        walletOnSendRoute()
        // 100000 base units prefill as "0.001", the text later found and replaced.
        rule.runOnUiThread { nav.navigate("send?address=notanaddress&amount=100000") }
        waitFor("Review")
        rule.onNodeWithText("Review").performScrollTo().performClick()
        // Review with an invalid address stops at this validation message, before any
        // confirmation.
        waitFor("Enter a valid CalmeTia address")
        val to = NativeBridge.deriveAddresses(ByteArray(64), "Bitcoin seed", intArrayOf(), 1, 0, 0)[0]
        rule.onNodeWithText("notanaddress").performTextReplacement(to)
        // 500 coins is far above the 10 mined, yet the flow still reaches Confirm and the PIN; the
        // refusal comes afterwards as "insufficient funds".
        rule.onNodeWithText("0.001").performTextReplacement("500")
        rule.onNodeWithText("Review").performScrollTo().performClick()
        rule.onNodeWithText("Confirm").performClick()
        enterPin()
        waitFor("insufficient funds")
        // No "Sent: " status means nothing was broadcast.
        assertEquals(0, rule.onAllNodesWithText("Sent: ", substring = true).fetchSemanticsNodes().size)
    }

    @Test
    fun aDigiDollarAmountAboveTheBalanceIsNotOfferedForConfirmation() {
        walletOnSendRoute()
        // The derived entry holds the address before a "|"; only that part is used.
        val to = NativeBridge.deriveDigiDollarAddresses(ByteArray(64), 1, 0)[0].substringBefore("|")
        rule.runOnUiThread { nav.navigate("send?address=$to") }
        run.waitFor("DigiDollar")
        run.click("DigiDollar")
        rule.onNodeWithText("Amount (USD)").performTextInput("1.25")
        run.click("Review")
        // The wallet holds no DigiDollar: the review (ActionRunner's tag 22) selects nothing to confirm.
        assertEquals(emptyList<String>(), run.texts("DigiDollar?"))
    }

    @Test
    fun theAssetSendsScanOpensTheScannerThatReturnsToTheAsset() {
        // Hosts its own routes without the wallet setup, since only the navigation between asset
        // send and scanner is checked.
        rule.runOnUiThread {
            rule.activity.setContent {
                nav = rememberNavController()
                NavHost(nav, "start") {
                    composable("start") { Text("start") }
                    composable(
                        "asset_send/{assetId}?address={address}&units={units}",
                        listOf(navArgument("address", ArgumentDefaults(19)), navArgument("units", ArgumentDefaults(20))),
                    ) { NavRouteContent(nav, 15).invoke(this, it) }
                    // The scanner destination shows only the text "scanner", enough to tell that
                    // navigation reached it.
                    composable("qr_scanner?returnTo={returnTo}", listOf(navArgument("returnTo", ArgumentDefaults(21)))) { Text("scanner") }
                }
            }
        }
        rule.waitForIdle()
        rule.runOnUiThread { nav.navigate("asset_send/abc") }
        run.waitFor("Scan")
        rule.onNodeWithText("Scan").performClick()
        run.waitFor("scanner")
        // The asset send passes its own route, with its asset id, as returnTo, so the scanner can
        // come back to that asset.
        assertEquals("asset_send/abc", nav.currentBackStackEntry!!.arguments!!.getString("returnTo"))
    }

    /** Waits until a text containing [part] is shown while the wallet tab's five-second updates run. */
    private fun waitPolling(part: String) = rule.waitUntil(30_000) {
        // Each check moves the main looper five seconds ahead, so the tab's five-second updates
        // come due while the wait runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        run.texts(part).isNotEmpty()
    }

    @Test
    fun theFormWarnsOnlyPastTheSpendableCoinsTheSyncFound() {
        // A new wallet with sync started and no coins, so any amount must trip the spendable
        // check.
        run.createWallet()
        run.startedSync()
        rule.onNodeWithContentDescription("Send").performClick()
        rule.onNodeWithText("Amount (DGB)").performTextInput("1")
        run.waitFor("Amount exceeds spendable balance")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // 37_5000_0000 base units is 37.5 coins, paid to the receive address while the form is
        // closed.
        Ledger.get().mine(NativeBridge.addressToScriptPubKey(NativeBridge.getReceiveAddress(0, 0)), 37_5000_0000L)
        waitPolling("37.5 DGB")
        // The balance text and the UTXO set update separately, so the test also waits until
        // utxoSource holds outputs; only then is the form's spendable check expected to see the
        // coins.
        rule.waitUntil(10_000) { runBlocking { run.walletManager.utxoSource.getUtxos() }.isNotEmpty() }
        rule.onNodeWithContentDescription("Send").performClick()
        rule.onNodeWithText("Amount (DGB)").performTextInput("12.345")
        rule.waitForIdle()
        // 12.345 is within the 37.5 found, so no text containing "exceeds" may show.
        assertEquals(emptyList<String>(), run.texts("exceeds"))
    }

    @Test
    fun aDigiDollarSendFromTheWalletTabMovesTheLedgerAndTheBalance() {
        run.createWallet()
        // As in walletOnSendRoute: no biometrics, so the gate asks for the PIN.
        Shadow.extract<ShadowBiometricManager>(rule.activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val ledger = Ledger.get()
        ledger.mine(NativeBridge.addressToScriptPubKey(NativeBridge.getReceiveAddress(0, 0)), 5_0000_0000L)
        // Another holder sends the wallet $5.00 of DigiDollar.
        ledger.issue(("5120" + NativeBridge.getDigiDollarTaprootKeyHex()).hexToByteArray(),
            ScriptBuilder.createOpReturnScript("DD".toByteArray() + ByteBuffer.allocate(8).putLong(500).array()).program(), 10_000L)
        // A downward swipe on the scrollable tab, then the polling wait, until both balances show.
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        // The 8-byte value 500 in the data script shows as 5.00 DD, so DD amounts count
        // hundredths.
        waitPolling("5 DGB · 5.00 DD")
        rule.onNodeWithContentDescription("Send").performClick()
        run.waitFor("DigiDollar")
        run.click("DigiDollar")
        val to = NativeBridge.deriveDigiDollarAddresses(ByteArray(64), 1, 0)[0].substringBefore("|")
        rule.onNodeWithText("To address").performTextInput(to)
        rule.onNodeWithText("Amount (USD)").performTextInput("1.25")
        run.click("Review")
        // The start's battery prompt, raised earlier, has a Confirm button of its own (the tree's WalletActionContent):
        // the send's review dialog is the later window.
        rule.onAllNodes(hasText("Confirm") and hasClickAction()).onLast().performClick()
        enterPin()
        waitFor("Sent: ")
        // run.texts returns the shown strings, so the txid can be read without going through the
        // semantics config.
        val txid = run.texts("Sent: ").single().removePrefix("Sent: ")
        assertEquals(txid, ledger.tx(txid).txid)
        // 500 − 125 leaves 375, so the DD balance pays nothing beyond the amount sent.
        assertEquals(375L, NativeBridge.getDigiDollarBalance())
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // Back on the wallet tab, the polled summary shows the new 3.75 DD.
        waitPolling("· 3.75 DD")
    }
}
