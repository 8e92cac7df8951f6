/*
 * Runs the whole app under Robolectric through ProgramRun to test locking and unlocking. It covers
 * auto-lock after the chosen idle time, PIN entry with its failure count, lockout and wipe,
 * changing the PIN, resetting the wallet, showing the recovery words on a secure window, and
 * biometric unlock through the shadow prompt. The helpers tap digits by their on-screen text and
 * open the security screen from the settings tab. They lock by writing Locked into WalletManager's
 * state on the UI thread, which brings up the unlock screen. Each test creates a wallet first,
 * then checks both the screen and the PIN preferences.
 */
package app.lock

import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import android.os.Looper
import android.view.WindowManager
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.performClick
import app.wallet2.WalletManager
import java.time.Duration
import io.calmetia.core.bridge.NativeBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
import testing.ProgramRun

@RunWith(RobolectricTestRunner::class)
class UnlockTest {
    @get:Rule
    val run = ProgramRun()
    private val rule get() = run.compose

    /**
     * Each digit key is a node whose text is that digit, so a PIN is typed as one tap per
     * character.
     */
    private fun type(pin: String) = pin.forEach { rule.onNodeWithText(it.toString()).performClick() }

    /** Robolectric's device reports an enrolled biometric unless told otherwise. */
    private fun biometrics(enrolled: Boolean) =
        Shadow.extract<ShadowBiometricManager>(rule.activity.getSystemService(BiometricManager::class.java)).setCanAuthenticate(enrolled)

    /** From the wallet tab: the bar's settings tab, then the list's security row. */
    private fun openSecurity() {
        rule.onNodeWithText("Settings").performClick()
        run.click("PIN and biometrics")
        run.waitFor("Change PIN")
    }

    /** Scrolls the security screen's list to [text]: the tree's Keys and Reset categories are its lazy items. */
    private fun showRow(text: String) {
        // Takes the first node that can scroll to a child and scrolls it until a node with the
        // text is composed; items in a lazy list that are off screen do not exist until then.
        rule.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text))
    }

    /** Back from the security screen to the wallet tab (settings routes stay open while locked). */
    private fun backToWalletTab() {
        // The back press has to run on the UI thread; it leaves the security screen, and then the
        // Wallet tab is tapped.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Wallet").performClick()
    }

    /** Locks as the auto-lock watcher does, then types [pin] on the unlock screen. */
    private fun lockAndType(pin: String) {
        backToWalletTab()
        lockHereAndType(pin)
    }

    private fun lockHereAndType(pin: String) {
        // The state is written on the UI thread, where Compose observes it, and the unlock
        // screen's title then appears.
        rule.runOnUiThread { run.walletManager.state.value = WalletManager.Locked }
        run.waitFor("Unlock wallet")
        type(pin)
    }

    @Test
    fun autoLocksAfterTheChosenTimeThenAWrongPinIsCountedAndTheRightOneOpens() {
        run.createWallet(pin = "123456")
        val wallet = run.walletManager
        openSecurity()
        run.click("Auto-lock")
        rule.onNodeWithText("After 1 min idle").performClick()
        // The choice is saved asynchronously, so the test waits until the stored config holds 60
        // 000 ms, the one-minute option.
        rule.waitUntil(10_000) { runBlocking { rule.activity.walletConfigDao.getConfig()?.autoLockTimeoutMs } == 60_000L }
        backToWalletTab()
        // The last touch lies past the chosen minute (not the default five): the watcher's next tick locks.
        rule.activity.lastInteractionAt -= 61_000
        // Each pass advances the paused main looper by one second so the watcher's timer can run,
        // until the unlock screen is composed.
        rule.waitUntil(30_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            rule.onAllNodesWithText("Unlock wallet").fetchSemanticsNodes().isNotEmpty()
        }
        assertEquals(WalletManager.Locked, wallet.state.value)
        type("111111")
        // After one wrong PIN there are three tries left, and pin_fail_count holds 1.
        run.waitFor("Wrong PIN. Tries left: 3")
        assertEquals(1, rule.activity.pinManager.prefs.preferences.getInt("pin_fail_count", 0))
        assertEquals(WalletManager.Locked, wallet.state.value)
        type("123456")
        rule.waitUntil(20_000) {
            wallet.state.value == WalletManager.Unlocked && rule.onAllNodesWithText("Unlock wallet").fetchSemanticsNodes().isEmpty()
        }
        // The right PIN sets the stored failure count back to 0.
        assertEquals(0, rule.activity.pinManager.prefs.preferences.getInt("pin_fail_count", 0))
    }

    @Test
    fun changedPinUnlocksAndTheOldOneIsRefused() {
        run.createWallet(pin = "123456")
        val prefs = rule.activity.pinManager.prefs.preferences
        // Setting a new PIN writes a new salt; the old salt is kept here to tell when the change
        // has been saved.
        val salt = prefs.getString("pin_salt", "")
        openSecurity()
        run.click("Change PIN")
        type("654321")
        run.waitFor("Repeat the new PIN")
        type("654321")
        run.waitFor("PIN changed")
        rule.waitUntil(20_000) { prefs.getString("pin_salt", "") != salt }
        // After the change, the old PIN counts as wrong.
        lockAndType("123456")
        run.waitFor("Wrong PIN. Tries left: 3")
        type("654321")
        rule.waitUntil(20_000) { run.walletManager.state.value == WalletManager.Unlocked }
    }

    @Test
    fun resetRowWipesTheWalletAndShowsOnboarding() {
        run.createWallet()
        openSecurity()
        showRow("Reset wallet")
        run.click("Reset wallet")
        // The dialog's confirm button also reads Reset wallet, so the match is narrowed to a
        // clickable node inside a dialog.
        rule.onNode(hasText("Reset wallet") and hasClickAction() and hasAnyAncestor(isDialog())).performClick()
        run.waitFor("Create a new wallet")
        // The reset wipes the stored wallet and unloads the native one.
        assertTrue(run.walletManager.isWiped())
        assertFalse(NativeBridge.isWalletLoaded())
    }

    @Test
    fun recoveryWordsAreTheWalletsAfterThePinOnASecureWindow() {
        val words = run.createWallet(pin = "123456")
        // With no biometric enrolled, the words are gated by the PIN pad rather than by a prompt.
        biometrics(false)
        openSecurity()
        showRow("Show recovery words")
        run.click("Show recovery words")
        type("123456")
        run.waitFor("1. ${words[0]}")
        // Every text containing ". " must be a numbered word, in the wallet's order, and there
        // must be no others.
        assertEquals(words.mapIndexed { i, word -> "${i + 1}. $word" }, run.texts(". "))
        // FLAG_SECURE must be set on the window while the words are shown, which keeps them out of
        // screenshots and the recents view.
        assertTrue(rule.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    @Test
    fun wrongPinsCountDownTheTriesThenLockOutEvenTheRightOne() {
        run.createWallet(pin = "123456")
        // Three wrong PINs count down 3, 2, 1; the fourth starts a lockout.
        lockHereAndType("111111")
        run.waitFor("Wrong PIN. Tries left: 3")
        type("222222")
        run.waitFor("Wrong PIN. Tries left: 2")
        type("333333")
        run.waitFor("Wrong PIN. Tries left: 1")
        type("444444")
        rule.waitUntil(20_000) { run.texts("Too many attempts. Try again after").isNotEmpty() }
        type("123456")
        // The right PIN typed during the lockout neither resets nor raises the count, which stays
        // 4, and the wallet stays locked.
        assertEquals(4, rule.activity.pinManager.prefs.preferences.getInt("pin_fail_count", 0))
        assertEquals(WalletManager.Locked, run.walletManager.state.value)
        assertTrue(run.texts("Too many attempts. Try again after").isNotEmpty())
    }

    @Test
    fun theWrongPinThatReachesTheWipeThresholdWipesTheWalletAndShowsOnboarding() {
        run.createWallet(pin = "123456")
        // Nine wrong PINs already counted (the lockouts between them waited out), with the wipe after 10 on.
        rule.activity.pinManager.prefs.preferences.edit().putBoolean("pin_wipe_after_n", true).putInt("pin_fail_count", 9).commit()
        // This is the tenth wrong PIN, so the threshold is reached: the wallet is wiped and
        // onboarding shows.
        lockHereAndType("111111")
        run.waitFor("Create a new wallet")
        assertTrue(run.walletManager.isWiped())
        assertFalse(NativeBridge.isWalletLoaded())
    }

    @Test
    fun aCancelledBiometricPromptIsAskedAgainByTheUnlockButton() {
        run.createWallet()
        biometrics(true)
        rule.runOnUiThread { run.walletManager.state.value = WalletManager.Locked }
        // With a biometric enrolled, locking opens the prompt by itself; the test waits for it.
        rule.waitUntil(20_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        val first = ShadowBiometricPrompt.getCurrentPrompt()
        // Ending the session with the user-cancelled error leaves the wallet locked with the
        // unlock button on screen.
        rule.runOnUiThread { ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "cancelled") }
        // Four attempts are left because no PIN has failed yet.
        rule.onNodeWithText("Unlock (4 attempts left)").performClick()
        // A new prompt object, not the cancelled one, must appear, and the wallet stays locked
        // until it succeeds.
        rule.waitUntil(20_000) { ShadowBiometricPrompt.getCurrentPrompt().let { it != null && it !== first } }
        assertEquals(WalletManager.Locked, run.walletManager.state.value)
        rule.runOnUiThread { ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() }
        rule.waitUntil(20_000) { run.walletManager.state.value == WalletManager.Unlocked }
    }

    @Test
    fun anEnrolledBiometricUnlocksWithoutThePin() {
        run.createWallet()
        biometrics(true)
        rule.runOnUiThread { run.walletManager.state.value = WalletManager.Locked }
        rule.waitUntil(20_000) { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // A successful biometric session unlocks the wallet with no PIN typed.
        rule.runOnUiThread { ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully() }
        rule.waitUntil(20_000) { run.walletManager.state.value == WalletManager.Unlocked }
    }
}
