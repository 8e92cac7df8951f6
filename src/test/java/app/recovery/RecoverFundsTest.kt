package app.recovery

import android.app.KeyguardManager
import android.os.Looper
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.chain.CoinSelector
import app.chain.Profile
import app.wallet2.OutgoingTxStore
import corelib.Ledger
import hosts.AssetIndexerHost
import io.calmetia.core.bridge.NativeBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.bitcoinj.base.internal.ByteUtils
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBiometricPrompt
import testing.ProgramRun

@RunWith(RobolectricTestRunner::class)
class RecoverFundsTest {
    @get:Rule
    val run = ProgramRun()

    /**
     * Another phrase's coins on the ledger are found through the node API, shown with their total and, after the
     * device credential, swept into this wallet.
     */
    @Test
    fun scansAndSweepsAnotherPhraseThroughTheNodeApi() {
        val phrase = NativeBridge.generateMnemonic(128)
        val coin = Ledger.get().mine(NativeBridge.addressToScriptPubKey(legacyAddress(phrase)), 250_000_000L)
        run.createWallet()
        val compose = run.compose
        openSettingsRow("Recover funds")
        compose.onNodeWithText("Another phrase").performClick()
        compose.onNodeWithText("Recovery phrase").performTextInput(phrase)
        compose.onNodeWithText("Scan").performClick()
        // The tree's findings list: the total, and its last button recovers into this wallet.
        run.waitFor("2.5 DGB")
        shadowOf(compose.activity.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("Rescan"))
        compose.onNodeWithText("Rescan").performClick()
        compose.waitUntil(10_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        // Robolectric's paused main looper runs the view model's resumption after the IO sweep only when idled.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); NativeBridge.getBalance() > 249_000_000L }
        // The finished screen shows the sweep's transaction: amount, the fee it paid, its id.
        val txid = Ledger.get().spender(coin, 0)!!
        run.waitFor("Transaction ID: $txid")
        compose.onNodeWithText("Amount: 2.50000000 DGB").assertExists()
        compose.onNodeWithText("Network fee: %.8f DGB".format((250_000_000L - NativeBridge.getBalance()) / 1e8)).assertExists()
    }

    /**
     * This wallet's scan finds its own coin; the findings' typed-address sweep (Sweep stays off for an invalid
     * address, then Sweep, Confirm and the device credential) spends it to an outside address.
     */
    @Test
    fun sweepsThisWalletsFindingsToATypedAddress() {
        val words = run.createWallet().joinToString(" ")
        val coin = Ledger.get().mine(NativeBridge.addressToScriptPubKey(legacyAddress(words)), 250_000_000L)
        val outside = legacyAddress(NativeBridge.generateMnemonic(128))
        val compose = run.compose
        shadowOf(compose.activity.getSystemService(KeyguardManager::class.java)).setIsDeviceSecure(true)
        openSettingsRow("Recover funds")
        compose.onNodeWithText("Another phrase").performClick()
        compose.onNodeWithText("This wallet").performClick()
        run.waitFor("2.5 DGB")
        compose.onNode(hasSetTextAction()).performTextInput("not an address")
        compose.onNodeWithText("Sweep").assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextReplacement(outside)
        run.click("Sweep")
        // The list's Confirm (the start's battery prompt, a dialog, has one too); an edit of the address takes it back.
        val confirm = hasText("Confirm") and hasAnyAncestor(hasScrollToNodeAction())
        compose.onNode(hasSetTextAction()).performTextReplacement("not an address")
        assertEquals(0, compose.onAllNodes(confirm).fetchSemanticsNodes().size)
        compose.onNode(hasSetTextAction()).performTextReplacement(outside)
        run.click("Sweep")
        compose.onNode(confirm).performClick()
        compose.waitUntil(10_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); Ledger.get().spender(coin, 0) != null }
        val txid = Ledger.get().spender(coin, 0)!!
        val paid = Ledger.get().tx(txid).tx.outputs.map { ByteUtils.formatHex(it.scriptBytes) }
        assertEquals(listOf(ByteUtils.formatHex(NativeBridge.addressToScriptPubKey(outside))), paid)
        run.waitFor("Transaction ID: $txid")
    }

    /** The bar's tools tab clears a recorded send the ledger never saw. */
    @Test
    fun toolsTabClearsAStuckSend() {
        run.createWallet()
        OutgoingTxStore(run.compose.activity).notifySent("ab".repeat(32), 6000, 0, null, true)
        run.compose.onNodeWithText("Tools").performClick()
        run.waitFor("Clear stuck sends")
        run.click("Clear stuck sends")
        run.waitFor("Cleared 1 stuck send(s); corrected 0 asset row(s). Balance updates shortly.")
    }

    /** A coin on the ledger that the wallet never synced is found by reconcile, from the settings list's row, and added. */
    @Test
    fun reconcileAddsATransactionTheWalletLacks() {
        run.createWallet()
        val coin = Ledger.get().mine(NativeBridge.addressToScriptPubKey(NativeBridge.getReceiveAddress(0, 0)), 150_000_000L)
        assertFalse(coin in NativeBridge.getAllTransactionHashes())
        openSettingsRow("Reconcile with node")
        run.click("Check now")
        run.waitFor("Transactions added: 1")
        assertTrue(coin in NativeBridge.getAllTransactionHashes())
    }

    /**
     * An asset issued to the wallet on the ledger, never synced, is added by reconcile from the settings row with its
     * block's time, and its coin stays an asset coin (the provenance walk holds it), out of the spendable balance.
     */
    @Test
    fun reconcileKeepsAnImportedAssetAndItsTime() {
        run.createWallet()
        val script = NativeBridge.addressToScriptPubKey(NativeBridge.getReceiveAddress(0, 0))
        AssetIndexerHost.issue(NativeBridge.getReceiveAddress(0, 0), "Gold bar", 250)
        val issuance = Ledger.get().touching(setOf(ByteUtils.formatHex(script))).single()
        openSettingsRow("Reconcile with node")
        run.click("Check now")
        run.waitFor("Transactions added: 1")
        val row = NativeBridge.getTransactionDetails().lines().single { it.startsWith(issuance.txid) }.split('|')
        assertEquals(issuance.time, row[2].toLong())
        assertEquals(0L, NativeBridge.getBalance())
    }

    /** The first receive address of [phrase]'s legacy profile (the first one the recovery scan derives). */
    private fun legacyAddress(phrase: String): String {
        val legacy = Profile.defaults[0]
        val seed = NativeBridge.mnemonicToSeed(phrase.toByteArray(), ByteArray(0))
        return NativeBridge.deriveAddresses(seed, legacy.hmacKey, legacy.derivationPath + CoinSelector.harden(0), 1, 0, 0)[0]
    }

    /** The bar's settings tab, then the settings list's row [title]. */
    private fun openSettingsRow(title: String) {
        run.compose.onNodeWithText("Settings").performClick()
        run.compose.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(title))
        run.click(title)
    }
}
