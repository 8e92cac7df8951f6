/*
 * Runs the whole program. It creates a wallet, issues 1,200 units of an asset to its first receive
 * address on the indexer host, mines coins to that address, and refreshes before the sync service
 * starts. It then opens the asset list and sends 450 units from the send screen. Along the way it
 * checks a refused overdraw, a cancelled PIN that sends nothing and a confirmed PIN, and ends on
 * the asset's detail showing the remaining units.
 */
package app.ui.wallet

import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import corelib.Ledger
import corelib.Net
import hosts.AssetIndexerHost
import io.calmetia.core.bridge.NativeBridge
import org.bitcoinj.base.LegacyAddress
import org.bitcoinj.crypto.ECKey
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import testing.ProgramRun

/** Assets from the program's start, with the sync service the program starts. */
@RunWith(RobolectricTestRunner::class)
class AssetSyncTest {
    @get:Rule
    val run = ProgramRun()
    private val rule get() = run.compose

    @Test
    fun anAssetARefreshFoundBeforeTheSyncIsListedAndItsSendKeepsTheChange() {
        run.createWallet()
        // With biometrics unavailable, the confirmation falls to the PIN pad that the test types
        // on later.
        Shadow.extract<ShadowBiometricManager>(rule.activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val address = NativeBridge.getReceiveAddress(0, 0)
        val assetId = AssetIndexerHost.issue(address, "Gold bar", 1200)
        // Mined to the same address that holds the asset, so the wallet holds coins as well as
        // units.
        Ledger.get().mine(NativeBridge.addressToScriptPubKey(address), 100_000_000L)
        // A pull-to-refresh swipe; the wait then needs at least two transaction hashes, from the
        // issue and the mining.
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        rule.waitUntil(20_000) { NativeBridge.getAllTransactionHashes().size >= 2 }
        // The sync service starts only after the refresh, so the asset was already found by the
        // refresh.
        run.startedSync()
        rule.runOnUiThread { run.navController().navigate("assets") }
        run.waitFor("Gold bar")
        val to = LegacyAddress.fromPubKeyHash(Net.MAIN, ECKey().pubKeyHash).toString()
        // The route carries 450 units and a fresh random key's main-network address, so the units
        // leave the wallet.
        rule.runOnUiThread { run.navController().navigate("asset_send/$assetId?address=$to&units=450") }
        // The tree's send screen: the held units, the route's address and units, then its confirmation.
        run.waitFor("1,200")
        // MAX offers the held units; more than held is refused with the tree's failure card.
        rule.onNodeWithText("MAX").performClick()
        // After MAX the field holds 1200; 1201 is one more than held.
        rule.onNode(hasSetTextAction() and hasText("1200")).performTextReplacement("1201")
        rule.onNodeWithText("Send").performScrollTo().performClick()
        run.waitFor("Send failed")
        rule.onNode(hasSetTextAction() and hasText("1201")).performTextReplacement("450")
        rule.onNodeWithText("Send").performScrollTo().performClick()
        run.waitFor("Cancel")
        // The OK with a Cancel sibling, so the confirmation's own button is clicked.
        rule.onNode(hasText("OK") and hasClickAction() and hasAnySibling(hasText("Cancel"))).performClick()
        // Nothing is sent before the PIN; a cancelled PIN closes the confirmation (ConfirmApprovalCoroutine).
        run.waitFor("Confirm it's you to send")
        assertEquals(emptyList<String>(), run.texts("txid"))
        rule.onAllNodes(hasText("Cancel") and hasClickAction()).onLast().performClick()
        // The cancelled PIN must close the confirmation, leaving no Cancel text.
        rule.waitUntil(20_000) { run.texts("Cancel").isEmpty() }
        rule.onNodeWithText("Send").performScrollTo().performClick()
        run.waitFor("Cancel")
        rule.onNode(hasText("OK") and hasClickAction() and hasAnySibling(hasText("Cancel"))).performClick()
        run.waitFor("Confirm it's you to send")
        // One click per digit on the PIN pad.
        for (digit in "123456") rule.onNodeWithText(digit.toString()).performClick()
        // Up to 60 seconds for a line starting with "txid ", shown once the send succeeds.
        rule.waitUntil(60_000) { run.texts("txid ").isNotEmpty() }
        rule.onNodeWithText("Done").performClick()
        // The sent transaction's change output stays the wallet's.
        rule.runOnUiThread { run.navController().navigate("asset_detail/$assetId") }
        // 1,200 held minus 450 sent leaves 750 units as change in the wallet.
        run.waitFor("750", 60_000)
    }
}
