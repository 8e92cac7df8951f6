/*
 * Drives the change-PIN keypad from its confirm step, using a real settings view model, PIN
 * manager and database under Robolectric. A wrong repeat of the new PIN is typed first and then
 * the right one. After each attempt the test checks the error, entry, step and result states the
 * keypad writes. At the end it checks that the stored PIN verifies.
 */
package app.destination

import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.hub.awaitMain
import app.pin.KeyStoreManager
import app.pin.PinManager
import app.pin.PinResult
import app.settings.PinStep
import app.settings.SettingsViewModel
import app.tor.TorManager
import app.wallet2.UtxoSource
import app.wallet2.WalletManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChangePinKeypadTest {
    @Test
    fun theRepeatedPinMustMatchBeforeItIsStored() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val keys = KeyStoreManager(context)
        val db = AppModule.createDatabase(context, keys)
        val pins = PinManager(context)
        val vm = SettingsViewModel(context, WalletManager(context, keys, UtxoSource(db.utxoDao()), null, null), pins, db.walletConfigDao(), TorManager(context))
        val entered = mutableStateOf("")
        val error = mutableStateOf<String?>(null)
        val step = mutableStateOf(PinStep.ChangePinConfirm)
        val result = mutableStateOf<String?>(null)
        // The seventh argument holds the new PIN already chosen, "246810". The keypad writes the
        // two strings "changed" and "mismatch" into result and error.
        val keypad = NavGraphLambda(vm, "changed", "mismatch", entered, error, mutableStateOf("246810"), step, result)
        "246811".forEach { keypad(it.toString()) }
        // A mismatch empties the entry and goes back to typing the new PIN.
        assertEquals("mismatch", error.value)
        assertEquals("", entered.value)
        assertEquals(PinStep.ChangePinNew, step.value)
        // The mismatch moved the step to ChangePinNew, so it is set back here. That way the next
        // six digits are taken as the confirmation again.
        step.value = PinStep.ChangePinConfirm
        "246810".forEach { keypad(it.toString()) }
        assertEquals("changed", result.value)
        assertEquals(PinStep.None, step.value)
        // setPin writes the failure reset last.
        awaitMain { pins.prefs.preferences.contains("pin_last_fail_at") }
        assertEquals(PinResult.Success, pins.verifyPin("246810"))
    }
}
