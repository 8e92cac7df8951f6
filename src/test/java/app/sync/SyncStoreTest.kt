/*
 * Seeds sync preferences and three .bin files for both mainnet and testnet, then selects testnet
 * in the settings. It checks that resetSyncData removes only testnet's has_synced key and files.
 * The unrelated key and all of mainnet's data must stay.
 */
package app.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncStoreTest {
    @Test
    fun resetSyncDataClearsOnlyTheSelectedNetwork() {
        val ctx = ApplicationProvider.getApplicationContext<Context>()
        val names = listOf("saved_cf_ledger", "saved_filter_headers", "saved_blocks")
        // The empty suffix is mainnet's and "_testnet" is testnet's, for the preference file and
        // each file name alike.
        for (suffix in listOf("", "_testnet")) {
            ctx.getSharedPreferences("dgb_sync_data$suffix", 0).edit().putBoolean("has_synced", true).putString("other", "x").commit()
            names.forEach { File(ctx.filesDir, "$it$suffix.bin").writeBytes(byteArrayOf(1)) }
        }
        // This flag decides which network's suffix the reset targets.
        ctx.getSharedPreferences("dgb_settings", 0).edit().putBoolean("dgb_network_testnet", true).commit()

        assertTrue(SyncStore.resetSyncData(ctx))
        val testnet = ctx.getSharedPreferences("dgb_sync_data_testnet", 0)
        assertFalse(testnet.contains("has_synced"))
        // The other key survives, so the reset removes the sync key, not the whole preference
        // file.
        assertEquals("x", testnet.getString("other", null))
        names.forEach { assertFalse(File(ctx.filesDir, "${it}_testnet.bin").exists()) }
        // Mainnet's data stays.
        assertTrue(ctx.getSharedPreferences("dgb_sync_data", 0).getBoolean("has_synced", false))
        names.forEach { assertTrue(File(ctx.filesDir, "$it.bin").exists()) }
    }
}
