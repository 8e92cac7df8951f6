/*
 * Checks the history rebuild against the state it has to reset. The test records a pending
 * outgoing send and stores a birth height in the settings preferences, then runs
 * historyRebuildCoroutine. Afterwards it reads back the send store, the sync band's flags and the
 * settings.
 */
package app.settings

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.pin.KeyStoreManager
import app.sync.SyncBand
import app.wallet2.OutgoingTxStore
import app.wallet2.UtxoSource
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
class RepairTest {
    /** The full rebuild arms the rerun, drops the outgoing-send records and forgets a birth height the core no longer knows. */
    @Test
    fun historyRebuildArmsTheRerunAndDropsTheSendRecords() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val keys = KeyStoreManager(app)
        // The wallet sits on the database AppModule builds with the same KeyStoreManager, so the
        // rebuild works against app storage rather than mocks.
        val wallet = WalletManager(app, keys, UtxoSource(AppModule.createDatabase(app, keys).utxoDao()), null, null)
        NativeBridge.lockSession()
        // The txid is "ab" repeated 32 times (64 characters), recorded as sent; after the rebuild
        // pendingTxids must be empty.
        OutgoingTxStore(app).notifySent("ab".repeat(32), 1000L, 0L, null, true)
        val settings = app.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)
        settings.edit().putLong("cf_birth_height", 850_000L).commit()
        historyRebuildCoroutine(wallet)
        assertTrue(OutgoingTxStore(app).pendingTxids().isEmpty())
        // Each default is the opposite of the expected value, so a missing key fails the assertion
        // just as a wrong value would.
        assertFalse(SyncBand.prefs(app).getBoolean("done", true))
        assertTrue(SyncBand.prefs(app).getBoolean("in_progress", false))
        // -1 is both the default and the expected value, so the stored 850_000 must be gone or
        // reset.
        assertEquals(-1L, settings.getLong("cf_birth_height", -1L))
    }
}
