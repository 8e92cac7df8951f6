/*
 * Walks the onboarding screens through ProgramRun: creating a 24-word wallet through the word
 * quiz, restoring with a passphrase, and refusing a bad phrase and mismatched PIN entries. The
 * results are checked against the native bridge and the PIN manager, not only the screen.
 */
package app.onboarding

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.pin.PinResult
import app.wallet2.WalletManager
import io.calmetia.core.bridge.NativeBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ProgramRun

@RunWith(RobolectricTestRunner::class)
class OnboardingScreenTest {
    @get:Rule
    val program = ProgramRun()
    /**
     * This is the well-known BIP39 test phrase: eleven times abandon followed by about, which
     * passes the checksum.
     */
    private val words = "abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon abandon about"

    @Test
    fun createsA24WordWalletThroughTheQuizWhichRefusesAWrongWord() {
        val created = program.createWallet(24, pin = "123456") { shown ->
            val position = program.texts("Word #").single().substringAfter("#").toInt()
            // The quiz prompt reads Word #n with n counted from 1, so shown[n - 1] is the asked
            // word; the tap goes to another shown word that is on screen, which the quiz must
            // refuse.
            program.click(shown.first { it != shown[position - 1] && program.texts(it).isNotEmpty() })
            program.waitFor("That is not word #$position")
        }
        assertEquals(24, created.size)
        // The wallet's stored mnemonic equals the created words joined by spaces.
        assertEquals(created.joinToString(" "), String(program.walletManager.mnemonic()!!))
        assertEquals(PinResult.Success, program.compose.activity.pinManager.verifyPin("123456"))
    }

    @Test
    fun restoresWithAPassphraseToAnotherWallet() {
        program.restoreWallet(words, passphrase = "TREZOR")
        val address = NativeBridge.getReceiveAddress(0, 0)
        // The same words with no passphrase give a different first address; only with the
        // passphrase does the restored address come back.
        NativeBridge.createWalletFromBytes(words.toByteArray(), null)
        assertNotEquals(address, NativeBridge.getReceiveAddress(0, 0))
        NativeBridge.createWalletFromBytes(words.toByteArray(), "TREZOR".toByteArray())
        assertEquals(address, NativeBridge.getReceiveAddress(0, 0))
    }

    @Test
    fun refusesAnInvalidPhraseAndAMismatchedPinRepeat() {
        program.welcome()
        program.click("Restore a wallet")
        // Three words are not a valid phrase, so Continue shows an error and stays on this step.
        program.compose.onNodeWithText("Recovery words").performTextInput("abandon abandon abandon")
        program.click("Continue")
        program.waitFor("These words are not a valid recovery phrase")
        // The field is found by its current text and replaced with the full phrase.
        program.compose.onNodeWithText("abandon abandon abandon").performTextReplacement(words)
        program.click("Continue")
        program.waitFor("Passphrase (optional)")
        program.click("Continue")
        // The repeated PIN swaps the last two digits, so no wallet is written and the state stays
        // Wiped.
        program.enterPin("123456", "123465")
        program.waitFor("The PINs do not match")
        assertEquals(WalletManager.Wiped, program.walletManager.state.value)
        program.enterPin("123456")
        program.waitUnlocked()
        assertEquals(PinResult.Success, program.compose.activity.pinManager.verifyPin("123456"))
    }
}
