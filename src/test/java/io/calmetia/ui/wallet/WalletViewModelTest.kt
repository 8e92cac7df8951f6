/*
 * Builds a real WalletViewModel on the Robolectric application, with the app database and every
 * collaborator wired by hand, and checks what a first launch leaves behind. The test waits until a
 * "display_currency" entry appears in the "dgb_sync_data" preferences. It then expects "USD" in
 * that entry, in the view model's displayCurrency and in its balance label.
 */
package io.calmetia.ui.wallet

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.asset.AssetManager
import app.asset.HopChecker
import app.deferred.AppModule
import app.evaluation.ClipContentBuilder
import app.hub.awaitMain
import app.metadata.IpfsClient
import app.node.DgbNodeClient
import app.pin.KeyStoreManager
import app.price.PriceFetcher
import app.selnobex.asset.MultiAssetSource
import app.selnobex.asset.TxClient
import app.tor.TorManager
import app.wallet2.OutgoingTxStore
import app.wallet2.PriceService
import app.wallet2.TransactionCache
import app.wallet2.UtxoSource
import app.wallet2.WalletManager
import asset.metadata.AssetMetadataService
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletViewModelTest {
    @Test
    fun firstLaunchSavesTheDeviceCurrency() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val keys = KeyStoreManager(app)
        // The database is created with the same KeyStoreManager that the WalletManager receives
        // below.
        val db = AppModule.createDatabase(app, keys)
        val http = OkHttpClient()
        val utxos = UtxoSource(db.utxoDao())
        val out = OutgoingTxStore(app)
        // AssetManager and WalletViewModel receive the same OutgoingTxStore instance, out.
        val assets = AssetManager(
            db.utxoDao(), db.transactionDao(), db.assetMetadataDao(),
            AssetMetadataService(IpfsClient(http), db.assetMetadataDao(), MultiAssetSource(emptyList())), MultiAssetSource(emptyList()),
            out, TransactionCache(app), HopChecker(db.assetProvenanceDao()), ClipContentBuilder(app), TxClient(http),
        )
        // No method is called on the view model after construction, so the preference write is
        // expected to start from construction alone.
        val vm = WalletViewModel(
            app, utxos, db.transactionDao(), WalletManager(app, keys, utxos, null, null), PriceService(db.priceCacheDao(), PriceFetcher(http, 5)),
            TorManager(app), db.walletConfigDao(), assets, out, DgbNodeClient(http, app),
        )
        val prefs = app.getSharedPreferences("dgb_sync_data", 0)
        // Waits for the entry to appear rather than asserting at once, so the asserts do not
        // depend on when the view model writes it.
        awaitMain { prefs.getString("display_currency", null) != null }
        assertEquals("USD", prefs.getString("display_currency", null))
        assertEquals(WalletViewModel.DisplayCurrency.USD, vm.displayCurrency.value)
        // The label carries the saved currency code followed by "--".
        assertEquals("USD --", vm.balanceDisplayLabel.value)
    }
}
