package app.lock

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.wallet2.WalletManager
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ProgramRun

@RunWith(RobolectricTestRunner::class)
class UnlockTest {
    @get:Rule
    val run = ProgramRun()
    private val rule get() = run.compose

    private fun type(pin: String) = pin.forEach { rule.onNodeWithText(it.toString()).performClick() }

    @Test
    fun autoLocksAfterTheTimeoutThenAWrongPinIsCountedAndTheRightOneOpens() {
        run.createWallet(pin = "123456")
        val wallet = run.walletManager
        // The last touch lies past the default five minutes: the watcher's next tick locks and the guard shows unlock.
        rule.activity.lastInteractionAt -= 301_000
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            rule.onAllNodesWithText("Unlock wallet").fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(WalletManager.Locked, wallet.state.value)
        type("111111")
        run.waitFor("Wrong PIN")
        assertEquals(1, rule.activity.pinManager.prefs.preferences.getInt("pin_fail_count", 0))
        assertEquals(WalletManager.Locked, wallet.state.value)
        type("123456")
        rule.waitUntil(20_000) {
            wallet.state.value == WalletManager.Unlocked && rule.onAllNodesWithText("Unlock wallet").fetchSemanticsNodes().isEmpty()
        }
        assertEquals(0, rule.activity.pinManager.prefs.preferences.getInt("pin_fail_count", 0))
    }
}
