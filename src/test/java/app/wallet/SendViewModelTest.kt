/*
 * Checks that SendViewModel's spendable check follows the UTXO table. It builds the view model
 * over a fresh database, submits with no outputs, then inserts one and submits again. One
 * UtxoSource backs both WalletRuntime and the view model, so the inserted row is what both of them
 * read.
 */
package app.wallet

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.hub.awaitMain
import app.pin.KeyStoreManager
import app.price.PriceFetcher
import app.wallet2.ConnectionStore
import app.wallet2.OutgoingTxStore
import app.wallet2.PriceService
import app.wallet2.TransactionCache
import app.wallet2.UtxoSource
import app.wallet2.WalletRuntime
import io.calmetia.core.db.entity.UtxoEntity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SendViewModelTest {
    @Test
    fun amountIsRefusedOnlyWithoutSpendableOutputs() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val db = AppModule.createDatabase(context, KeyStoreManager(context))
        val utxos = UtxoSource(db.utxoDao())
        val vm = SendViewModel(
            WalletRuntime(ConnectionStore(), utxos, OutgoingTxStore(context), TransactionCache(context)), utxos,
            PriceService(db.priceCacheDao(), PriceFetcher(OkHttpClient(), 5)),
        )
        vm.submitPayment("1")
        // The error is set asynchronously, so the test waits on it instead of reading it at once.
        awaitMain { vm.errorMessage.value != null }
        assertEquals("Amount exceeds spendable balance", vm.errorMessage.value)

        // One unspent output of 100,000,000 units, that is 1 coin, which covers 0.5.
        runBlocking { db.utxoDao().insertAll(listOf(UtxoEntity("aa", 0, ByteArray(0), 100_000_000L, 1L, false, null, 0L, false))) }
        vm.submitPayment("0.5")
        // On success the error stays null and there is nothing to wait for, so the main looper is
        // drained 25 times, with short sleeps, before the check.
        repeat(25) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertNull(vm.errorMessage.value)
    }
}
