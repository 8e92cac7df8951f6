/*
 * Exercises the application's boot guard by seeding a pending-boot count, sync data, a seed entry
 * and a database file, then calling onCreate. The chosen counts show each step: one unmarked boot
 * changes nothing, two clear the sync preferences, and four also delete wallet.db. The seed
 * survives every step.
 */
package io.calmetia

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** CalmeTiaApp's boot guard: unmarked boots escalate from clearing sync data to wiping the database; the seed stays. */
@RunWith(RobolectricTestRunner::class)
class BootGuardTest {
    private val app = ApplicationProvider.getApplicationContext<CalmeTiaApp>()
    private val guard = app.getSharedPreferences("dgb_boot_guard", Context.MODE_PRIVATE)
    private val sync = app.getSharedPreferences("dgb_sync_data", Context.MODE_PRIVATE)
    private val seed = app.getSharedPreferences("dgb_wallet_seed", Context.MODE_PRIVATE)

    /**
     * Every value is written with commit, so it is stored before onCreate reads it. onCreate
     * raises the count by one, so start(1) leaves 2.
     */
    private fun start(pendingBoots: Int) {
        guard.edit().putInt("pending_boots", pendingBoots).commit()
        sync.edit().putString("saved_blocks_tip", "x").commit()
        seed.edit().putString("mnemonic", "d29yZHM=").commit()
        // Creating and closing the database leaves a wallet.db file, whose removal the four-boot
        // case checks.
        app.openOrCreateDatabase("wallet.db", Context.MODE_PRIVATE, null).close()
        app.onCreate()
    }

    @Test
    fun oneUnmarkedBootKeepsEverything() {
        start(1)
        assertTrue(sync.contains("saved_blocks_tip"))
        assertEquals(2, guard.getInt("pending_boots", 0))
    }

    @Test
    fun twoUnmarkedBootsClearSyncDataOnly() {
        start(2)
        assertFalse(sync.contains("saved_blocks_tip"))
        assertTrue(seed.contains("mnemonic"))
        assertTrue(app.getDatabasePath("wallet.db").exists())
        assertEquals(3, guard.getInt("pending_boots", 0))
    }

    @Test
    fun fourUnmarkedBootsAlsoWipeTheDatabase() {
        start(4)
        assertFalse(sync.contains("saved_blocks_tip"))
        assertTrue(seed.contains("mnemonic"))
        assertFalse(app.getDatabasePath("wallet.db").exists())
    }
}
