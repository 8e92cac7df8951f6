package app.ui.wallet

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.asset.AssetManager
import app.startup.AppComponent2
import hosts.AssetIndexerHost
import io.calmetia.CalmeTiaApp
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.selnobex.asset.ApiClient
import app.selnobex.asset.TxOutLookup
import app.wallet.asset.FoundResult
import app.wallet2.Failure
import app.wallet2.Success
import corelib.Ledger
import corelib.Net
import okhttp3.OkHttpClient
import org.bitcoinj.base.LegacyAddress
import org.bitcoinj.crypto.ECKey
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

    /**
     * A new wallet holding [units] of an asset (with [divisibility] decimals) issued to it on the ledger, as the
     * program's asset manager has swept it.
     */
    private fun walletWithAsset(units: Long, divisibility: Int = 0): Pair<AssetManager, String> = runBlocking {
        hosts.StandIns.start(app)
        NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0))
        val assetId = AssetIndexerHost.issue(NativeBridge.getReceiveAddress(0, 0), "Gold bar", units, byteArrayOf(1, 2, 3), divisibility)
        // Coins for the fees.
        Ledger.get().mine(NativeBridge.addressToScriptPubKey(NativeBridge.getReceiveAddress(0, 0)), 100_000_000L)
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

    @Test
    fun sendingMovesTheUnitsAndMoreThanHeldIsRefused() = runBlocking {
        val (assets, assetId) = walletWithAsset(250)
        val to = LegacyAddress.fromPubKeyHash(Net.MAIN, ECKey().pubKeyHash).toString()
        val refused = assets.sendAssetTransfer(assetId, 251, to, 10_000, 1_000_000)
        assertTrue(refused.toString(), (refused as Failure).message.startsWith("Insufficient"))
        val sent = assets.sendAssetTransfer(assetId, 100, to, 10_000, 1_000_000)
        val txid = (sent as? Success)?.txid ?: throw AssertionError(sent.toString())
        Ledger.get().mine(ByteArray(1) { 0x6a }, 0)
        NativeBridge.startSync()
        assets.sweepKnownTransactions()
        assertEquals(150L, assets.getAssetBalances().single { it.assetId == assetId }.totalQuantity)
        // The recipient's side, as the indexer reads the ledger.
        val indexer = ApiClient(OkHttpClient(), 0, AssetIndexerHost.server.url)
        assertEquals(listOf(assetId to 100L), (TxOutLookup(indexer, txid, 0).invoke(this) as FoundResult).entries)
    }

    @Test
    fun theDetailShowsTheHeldUnitsAndOpensTheSend() {
        val (assets, assetId) = walletWithAsset(250)
        var sendOf: String? = null
        hosted.compose.setContent { AssetDetailScreen(assetId, {}, { sendOf = it }, AssetViewModel(assets, graph.assetMetadataDao())) }
        // The tree's asset card: the held units in its balance box.
        hosted.compose.waitUntil(20_000) { hosted.compose.onAllNodesWithText("250").fetchSemanticsNodes().isNotEmpty() }
        // The tree's rule card: loading while the rules are checked; known rules (none) then show nothing, no retry.
        hosted.compose.waitUntil(20_000) { hosted.compose.onAllNodesWithText("Loading asset rules\u2026").fetchSemanticsNodes().isEmpty() }
        assertEquals(0, hosted.compose.onAllNodesWithText("Retry").fetchSemanticsNodes().size)
        hosted.compose.onNodeWithText("Send").performClick()
        assertEquals(assetId, sendOf)
        // The tree's detail card below: the "Your balance" row.
        hosted.compose.onNode(hasScrollAction()).performScrollToNode(hasText("Your balance"))
        // The asset card's avatar, which shows the asset's image: a tap opens the tree's image dialog.
        hosted.compose.onNode(hasScrollAction()).performScrollToNode(hasText("G"))
        hosted.compose.onNodeWithText("G").performClick()
        hosted.compose.onNode(isDialog()).assertExists()
    }

    @Test
    fun amountsAreScaledByTheAssetsDecimals() {
        // 18 decimals: more digits than a double holds.
        assertEquals("1.234567890123456789", formatAmount(18, 1_234_567_890_123_456_789L))
        val (assets, assetId) = walletWithAsset(250, divisibility = 2)
        hosted.compose.setContent { AssetDetailScreen(assetId, {}, {}, AssetViewModel(assets, graph.assetMetadataDao())) }
        hosted.compose.waitUntil(20_000) { hosted.compose.onAllNodesWithText("2.5").fetchSemanticsNodes().isNotEmpty() }
        // The detail card's "Your balance" row shows the held units as the card does, not as raw base units.
        hosted.compose.onNode(hasScrollAction()).performScrollToNode(hasText("Your balance"))
        assertEquals(0, hosted.compose.onAllNodesWithText("250").fetchSemanticsNodes().size)
    }
}
