/*
 * One test of `WalletViewModel2` scanning a recovery phrase for `AnotherPhrase`. An invalid phrase
 * sets an error and leaves the model idle straight away. A valid phrase, upper-cased and padded
 * with extra spaces and given a passphrase, is scanned in the background; the test waits for
 * `isBusy` to clear, then expects no error and 40 distinct addresses.
 */
package app.calmetia.ui

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.hub.awaitMain
import app.pin.BiometricHelper
import app.pin.KeyStoreManager
import app.pin.PinManager
import app.recovery.RecoveryTarget
import app.wallet2.UtxoSource
import app.wallet2.WalletManager
import io.calmetia.core.bridge.NativeBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletViewModel2Test {
    @Test
    fun invalidPhraseIsRefusedAndValidOneIsScanned() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val keys = KeyStoreManager(context)
        val wallet = WalletManager(context, keys, UtxoSource(AppModule.createDatabase(context, keys).utxoDao()), null, null)
        val vm = WalletViewModel2(context, PinManager(context), wallet, BiometricHelper())
        vm.selectTarget(RecoveryTarget.AnotherPhrase)
        vm.scanPhrase("not a phrase", "")
        assertNotNull(vm.state.value.errorMessage)
        // `isBusy` is false right after the call, with no wait, so the refusal happens
        // synchronously.
        assertFalse(vm.isBusy.value)
        // Case and spacing are normalised before the check.
        vm.scanPhrase("  " + NativeBridge.generateMnemonic(128).uppercase().replace(" ", "   "), "pass")
        // Waits on the main thread until the background scan clears `isBusy`.
        awaitMain { !vm.isBusy.value }
        assertNull(vm.state.value.errorMessage)
        // Distinct addresses are counted, so repeats in the list would not reach 40.
        assertEquals(40, vm.state.value.addresses.toSet().size)
    }
}
