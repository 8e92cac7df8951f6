package app.onboarding

import app.pin.PinResult
import app.wallet2.WalletManager
import org.junit.Assert.assertEquals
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
    fun createsAWalletFromNewWordsAndAPin() {
        program.createWallet("123456")
        val wallet = program.walletManager
        assertEquals(WalletManager.Unlocked, wallet.state.value)
        assertEquals(12, String(wallet.mnemonic()!!).split(" ").size)
        assertEquals(PinResult.Success, program.compose.activity.pinManager.verifyPin("123456"))
    }
}
