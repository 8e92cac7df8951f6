/*
 * Tests creating, restoring and wiping a wallet below the UI by calling PinViewModel's job and
 * coroutine classes directly on real PinManager, WalletManager and database objects. create()
 * generates 24 words, writes them as the new wallet and returns its first receive address. The
 * other tests then drop the native session, owe a PIN wipe or store a lockout time, and check what
 * RestoreGuardJob, RefreshWalletJob, WalletWipeCoroutine and LockoutCheckCoroutine do with it.
 */
package app.lock

import app.deferred.AppModule
import app.wallet2.UtxoSource
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.pin.KeyStoreManager
import app.pin.PinManager
import androidx.compose.runtime.mutableStateOf
import app.wallet2.WipeReport
import app.wallet2.WalletWipeCoroutine
import app.wallet2.WalletManager
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletSetupTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val pins = PinManager(context)
    private val wallet = WalletManager(context, KeyStoreManager(context), UtxoSource(AppModule.createDatabase(context, KeyStoreManager(context)).utxoDao()), null, null)
    private val model = PinViewModel(wallet, pins)

    private fun create(): String = runBlocking {
        model.wordCount = 24
        // Each job is invoked with the runBlocking scope as its argument; the word count set above
        // makes it produce 24 items.
        GenerateMnemonicJob(model).invoke(this)
        assertEquals(24, model.items.size)
        var done: Boolean? = null
        // The callback records the outcome; the words joined by single spaces are the phrase to
        // write.
        WipeAndNotifyJob(model, { done = it }, model.items.joinToString(" ")).invoke(this)
        assertEquals(true, done)
        assertEquals(WalletResult.WalletSuccess, model.stateFlow.value)
        // The shown words are cleared once the wallet has been written.
        assertTrue(model.items.isEmpty())
        // The value of runBlocking, and so of create, is the address getReceiveAddress(0, 0) gives
        // for the new wallet.
        NativeBridge.getReceiveAddress(0, 0)
    }

    @Test
    fun createdWalletIsReadyAndComesBackFromItsSavedWords() = runBlocking {
        assertTrue(wallet.isWiped())
        val address = create()
        assertTrue(address.startsWith("D"))
        assertEquals(WalletManager.Unlocked, wallet.state.value)
        // The stored fingerprint is 64 characters long, which is the hex length of 32 bytes.
        assertEquals(64, wallet.prefs.getString("seed_fingerprint_v2", "")!!.length)
        // after the native wallet is dropped, the guard restores it from the saved words
        NativeBridge.lockSession()
        assertTrue(RestoreGuardJob(context, wallet).invoke(this))
        assertEquals(address, NativeBridge.getReceiveAddress(0, 0))
    }

    @Test
    fun pinWipeClearsTheSeedAndReleasesTheOwedFlag() = runBlocking {
        create()
        pins.setPin("123456")
        pins.prefs.preferences.edit().putBoolean("pin_wipe_pending", true).commit()
        // With a wipe owed, the refresh job returns a WipeReport.
        val report = RefreshWalletJob(wallet, pins).invoke(this) as WipeReport
        // The seed goes; the keystore steps fail under Robolectric (no AndroidKeyStore), so the wipe
        // is not full and the PIN store stays.
        assertTrue(report.seedGone && !report.isFullWipe)
        assertFalse(NativeBridge.isWalletLoaded())
        assertTrue(wallet.isWiped())
        // After the wipe there are no saved words to restore from, so needsRestore is false.
        assertFalse(wallet.needsRestore())
        assertTrue(pins.hasPin())
        assertFalse(pins.prefs.preferences.contains("pin_wipe_pending"))
    }

    @Test
    fun owedWipeFlagIsReleasedOnlyOnceNoWalletIsLive() {
        create()
        pins.prefs.preferences.edit().putBoolean("pin_wipe_pending", true).commit()
        // While the native wallet is loaded, the coroutine returns false and the flag stays; after
        // lockSession it returns true and removes the flag.
        assertEquals(false, WalletWipeCoroutine(wallet, pins, null).invokeSuspend(Unit))
        assertTrue(pins.prefs.preferences.contains("pin_wipe_pending"))
        NativeBridge.lockSession()
        assertEquals(true, WalletWipeCoroutine(wallet, pins, null).invokeSuspend(Unit))
        assertFalse(pins.prefs.preferences.contains("pin_wipe_pending"))
    }

    @Test
    fun storedLockoutIsShownAgainOnlyWhileItLasts() {
        val until = mutableStateOf<Any?>(null)
        val start = mutableStateOf<Any?>(null)
        pins.prefs.putLong("pin_lockout_until", System.currentTimeMillis() - 1)
        // A lockout that ended a millisecond ago is ignored and leaves until null.
        LockoutCheckCoroutine(pins, until, start, null).invokeSuspend(Unit)
        assertEquals(null, until.value)
        val later = System.currentTimeMillis() + 60_000
        pins.prefs.putLong("pin_lockout_until", later)
        LockoutCheckCoroutine(pins, until, start, null).invokeSuspend(Unit)
        // A lockout one minute ahead is copied into until, and start receives a Long.
        assertEquals(later, until.value)
        assertTrue(start.value is Long)
    }
}
