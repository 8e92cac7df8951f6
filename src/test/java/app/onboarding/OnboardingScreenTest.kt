package app.onboarding

import app.pin.PinResult
import app.wallet2.WalletManager
import io.calmetia.core.bridge.NativeBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ProgramRun

@RunWith(RobolectricTestRunner::class)
class OnboardingScreenTest {
    @get:Rule
    val program = ProgramRun()

    @Test
    fun createsA24WordWalletThroughTheQuiz() {
        val words = program.createWallet(24, pin = "123456")
        assertEquals(24, words.size)
        assertEquals(words.joinToString(" "), String(program.walletManager.mnemonic()!!))
        assertEquals(PinResult.Success, program.compose.activity.pinManager.verifyPin("123456"))
    }
}
