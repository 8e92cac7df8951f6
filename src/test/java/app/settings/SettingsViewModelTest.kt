/*
 * Builds a SettingsViewModel over a real database, wallet, PIN manager and TorManager, then turns
 * Tor on through it. The test checks that the flag reaches both the stored wallet config and
 * TorManager. A second view model then loads the same config, which shows the value was persisted
 * and not only held in memory.
 */
package app.settings

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.hub.awaitMain
import app.pin.KeyStoreManager
import app.pin.PinManager
import app.tor.TorManager
import app.wallet2.UtxoSource
import app.wallet2.WalletManager
import io.calmetia.core.db.entity.WalletConfigEntity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    @Test
    fun torSwitchIsStoredInTheWalletConfig() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val keys = KeyStoreManager(context)
        val db = AppModule.createDatabase(context, keys)
        val wallet = WalletManager(context, keys, UtxoSource(db.utxoDao()), null, null)
        val tor = TorManager(context)
        val vm = SettingsViewModel(context, wallet, PinManager(context), db.walletConfigDao(), tor)
        // Let the first config load land: a toggle before it would race with it.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        vm.setTorEnabled(true)
        // Waits until the config flow holds torEnabled; the cast fails if the value is not a
        // WalletConfigEntity.
        awaitMain { (vm.walletConfigFlow.value as WalletConfigEntity).torEnabled }
        assertTrue(tor.isEnabled())
        // A new view model loads the stored config.
        val next = SettingsViewModel(context, wallet, PinManager(context), db.walletConfigDao(), tor)
        // A fresh view model sees torEnabled only if it was written to the config table.
        awaitMain { (next.walletConfigFlow.value as WalletConfigEntity).torEnabled }
    }
}
