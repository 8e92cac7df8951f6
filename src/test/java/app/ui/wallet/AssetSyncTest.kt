package app.ui.wallet

import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import corelib.Ledger
import corelib.Net
import hosts.AssetIndexerHost
import io.calmetia.core.bridge.NativeBridge
import org.bitcoinj.base.LegacyAddress
import org.bitcoinj.crypto.ECKey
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
        Shadow.extract<ShadowBiometricManager>(rule.activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        val address = NativeBridge.getReceiveAddress(0, 0)
        val assetId = AssetIndexerHost.issue(address, "Gold bar", 1200)
        Ledger.get().mine(NativeBridge.addressToScriptPubKey(address), 100_000_000L)
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        rule.waitUntil(20_000) { NativeBridge.getAllTransactionHashes().size >= 2 }
        run.startedSync()
        rule.runOnUiThread { run.navController().navigate("assets") }
        run.waitFor("Gold bar")
        val to = LegacyAddress.fromPubKeyHash(Net.MAIN, ECKey().pubKeyHash).toString()
        rule.runOnUiThread { run.navController().navigate("asset_send/$assetId?address=$to&units=450") }
        run.waitFor("Your balance: 1200")
        rule.onNodeWithText("Send").performClick()
        run.waitFor(assetId)
        for (digit in "123456") rule.onNodeWithText(digit.toString()).performClick()
        // The sent transaction's change output stays the wallet's.
        run.waitFor("Your balance: 750", 60_000)
    }
}
