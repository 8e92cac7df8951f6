package app.ui.wallet

import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import app.asset.AssetManager
import app.startup.AppComponent2
import hosts.AssetIndexerHost
import io.calmetia.CalmeTiaApp
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.HostedComposeRule

@RunWith(RobolectricTestRunner::class)
class AssetsTest {
    @get:Rule
    val hosted = HostedComposeRule()
    private val app = ApplicationProvider.getApplicationContext<CalmeTiaApp>()
    private val graph get() = app.generatedComponent() as AppComponent2

    /** A new wallet holding [units] of an asset issued to it on the ledger, as the program's asset manager has swept it. */
    private fun walletWithAsset(units: Long): Pair<AssetManager, String> = runBlocking {
        hosts.StandIns.start(app)
        NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0))
        val assetId = AssetIndexerHost.issue(NativeBridge.getReceiveAddress(0, 0), "Gold bar", units, byteArrayOf(1, 2, 3))
        NativeBridge.startSync()
        val assets = graph.assetManager.get() as AssetManager
        // What a finished sync hands on to.
        assets.sweepKnownTransactions()
        assets to assetId
    }

    @Test
    fun theListShowsTheAssetWithItsIndexerAndIpfsData() {
        val (assets, assetId) = walletWithAsset(250)
        val vm = AssetViewModel(assets, graph.assetMetadataDao())
        hosted.compose.setContent { AssetsScreen({}, {}, vm) }
        hosted.compose.waitUntil(20_000) { hosted.compose.onAllNodesWithText("Gold bar").fetchSemanticsNodes().isNotEmpty() }
        val listed = vm.screenState.value.single()
        assertEquals(assetId to 250L, listed.assetId to listed.quantity)
        assertEquals(true, listed.metadata!!.imageUrl!!.startsWith("ipfs://"))
    }
}
