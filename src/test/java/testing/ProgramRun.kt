package testing

import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import app.wallet2.WalletManager
import io.calmetia.MainActivity
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule

/**
 * The program as a new install: the stand-in servers start (and the device key store is registered), then
 * MainActivity launches. [createWallet] makes a wallet through the program's own onboarding.
 */
class ProgramRun(
    val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> = createAndroidComposeRule<MainActivity>(),
) : TestRule by RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        device.AndroidKeyStore.install()
        hosts.StandIns.start(ApplicationProvider.getApplicationContext())
    }
}).around(compose) {
    val walletManager: WalletManager get() = compose.activity.walletManager

    /** Waits until [text] is shown. */
    fun waitFor(text: String, millis: Long = 20_000) =
        compose.waitUntil(millis) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** Scrolls to the node showing [text] and clicks it. */
    fun click(text: String) {
        compose.onNodeWithText(text).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** Closes the start's notice dialog when it is shown. */
    fun closeNotice() {
        if (compose.onAllNodesWithText("Please review this notice.").fetchSemanticsNodes().isNotEmpty()) {
            compose.onNodeWithText("OK").performClick()
        }
    }

    /** Creates a wallet from new words through onboarding and waits until it is unlocked on the wallet route. */
    fun createWallet(pin: String = "123456") {
        waitFor("Create a new wallet")
        closeNotice()
        click("Create a new wallet")
        waitFor("I have written them down")
        click("I have written them down")
        compose.onNodeWithText("PIN").performTextInput(pin)
        compose.onNodeWithText("Repeat PIN").performTextInput(pin)
        click("Create wallet")
        compose.waitUntil(30_000) {
            walletManager.state.value == WalletManager.Unlocked &&
                compose.onAllNodesWithText("Create wallet").fetchSemanticsNodes().isEmpty()
        }
    }
}
