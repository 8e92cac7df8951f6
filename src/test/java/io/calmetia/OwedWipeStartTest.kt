package io.calmetia

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A wipe owed from an earlier launch runs in MainActivity.onCreate before anything else, and is cleared once complete. */
@RunWith(RobolectricTestRunner::class)
class OwedWipeStartTest {
    @Test
    fun owedWipeRunsAtStart() {
        device.AndroidKeyStore.install()
        val context = ApplicationProvider.getApplicationContext<Context>()
        context.getSharedPreferences("dgb_wallet_seed", Context.MODE_PRIVATE).edit().putString("mnemonic", "d29yZHM=").commit()
        val owed = context.getSharedPreferences("dgb_erasure_owed", Context.MODE_PRIVATE)
        owed.edit().putBoolean("owed", true).commit()

        // A new process: the tests share one sandbox, where an earlier test's MainActivity has run the check.
        app.FreshStartAfterWipe.checkedThisProcess = false
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(activity.walletManager.isWiped())
        assertFalse(activity.walletManager.hasWallet())
        assertFalse(owed.getBoolean("owed", false))
    }
}
