package testing

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.rules.ActivityScenarioRule
import androidx.navigation.NavController
import app.wallet2.WalletManager
import io.calmetia.MainActivity
import io.calmetia.service.SyncService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule

/** The services [ProgramRun.startedSync] runs, destroyed after each test. */
private val services = mutableListOf<ServiceController<SyncService>>()

/**
 * The program as a new install: the stand-in servers start (and the device key store is registered), then
 * MainActivity launches. [createWallet] and [restoreWallet] make a wallet through the program's own onboarding.
 */
class ProgramRun(
    val compose: AndroidComposeTestRule<ActivityScenarioRule<MainActivity>, MainActivity> = createAndroidComposeRule<MainActivity>(),
) : TestRule by RuleChain.outerRule(object : ExternalResource() {
    override fun before() {
        device.AndroidKeyStore.install()
        hosts.StandIns.start(ApplicationProvider.getApplicationContext())
    }

    /** The tests share one process: the native wallet made here and the services run here are dropped again. */
    override fun after() {
        io.calmetia.core.bridge.NativeBridge.lockSession()
        services.forEach { it.destroy() }
        services.clear()
    }
}).around(compose) {
    val walletManager: WalletManager get() = compose.activity.walletManager

    /** Waits until [text] is shown; prints the screen when it is not. */
    fun waitFor(text: String, millis: Long = 20_000) = try {
        compose.waitUntil(millis) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        println(compose.onAllNodes(isRoot(), true).printToString(Int.MAX_VALUE))
        throw e
    }

    /** MainScreen's navigation controller, which observes the activity's lifecycle (for routes no screen in the build opens). */
    fun navController(): NavController {
        val registry = compose.activity.lifecycle
        val map = registry.javaClass.getDeclaredField("observerMap").apply { isAccessible = true }.get(registry)
        val observers = map.javaClass.getDeclaredField("mHashMap").apply { isAccessible = true }.get(map) as Map<*, *>
        return observers.keys.firstNotNullOf { o ->
            o!!.javaClass.declaredFields.map { it.isAccessible = true; it.get(o) }.firstOrNull { it is NavController }
        } as NavController
    }

    /**
     * Runs the sync service that the program asked Android to start; Robolectric records a start and runs nothing.
     * The first start must be the plain one a ready wallet gets (no refresh or settings action).
     */
    fun startedSync(): ServiceController<SyncService> {
        val started = generateSequence { shadowOf(compose.activity.application).nextStartedService }.toList()
        val intent = started.first { it.component?.className == SyncService::class.java.name }
        check(intent.action == null) { "the sync service was first started by $intent" }
        return Robolectric.buildService(SyncService::class.java, intent).create().startCommand(0, 1).also { services.add(it) }
    }

    /** Scrolls to the node showing [text] and clicks it. */
    fun click(text: String) {
        compose.onNodeWithText(text).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** The texts shown that contain [part]. */
    fun texts(part: String): List<String> = compose.onAllNodes(hasText(part, substring = true)).fetchSemanticsNodes()
        .flatMap { it.config.getOrElse(SemanticsProperties.Text) { emptyList() } }.map { it.text }.filter { part in it }

    /** Starts onboarding: closes the start's notice dialog when it is shown. */
    fun welcome() {
        waitFor("Create a new wallet")
        if (compose.onAllNodesWithText("Please review this notice.").fetchSemanticsNodes().isNotEmpty()) {
            compose.onNodeWithText("OK").performClick()
        }
    }

    /** Types [pin] twice on the keypad. */
    fun enterPin(pin: String, repeat: String = pin) {
        waitFor("Create a PIN")
        for (digit in pin + repeat) compose.onNodeWithText(digit.toString()).performScrollTo().performClick()
        compose.waitForIdle()
    }

    /** Takes the passphrase step and sets the PIN, then waits until the wallet is unlocked on the wallet route. */
    private fun finish(passphrase: String, pin: String) {
        waitFor("Passphrase (optional)")
        if (passphrase.isNotEmpty()) compose.onNodeWithText("Passphrase").performTextInput(passphrase)
        click("Continue")
        enterPin(pin)
        waitUnlocked()
    }

    /** Waits until the wallet is unlocked on the wallet route. */
    fun waitUnlocked() {
        compose.waitUntil(30_000) {
            walletManager.state.value == WalletManager.Unlocked &&
                compose.onAllNodesWithText("Create a PIN").fetchSemanticsNodes().isEmpty()
        }
    }

    /**
     * Creates a wallet of [words] new words through display, quiz ([onQuiz] runs first, given the words),
     * passphrase and PIN; returns the words.
     */
    fun createWallet(words: Int = 12, passphrase: String = "", pin: String = "123456", onQuiz: (List<String>) -> Unit = {}): List<String> {
        welcome()
        click("$words words")
        click("Create a new wallet")
        waitFor("I have written them down")
        val shown = texts(". ").sortedBy { it.substringBefore(".").toInt() }.map { it.substringAfter(". ") }
        click("I have written them down")
        onQuiz(shown)
        repeat(3) {
            val position = texts("Word #").single().substringAfter("#").toInt()
            click(shown[position - 1])
        }
        finish(passphrase, pin)
        return shown
    }

    /** Restores a wallet from [words] through the words entry, passphrase and PIN. */
    fun restoreWallet(words: String, passphrase: String = "", pin: String = "123456") {
        welcome()
        click("Restore a wallet")
        compose.onNodeWithText("Recovery words").performTextInput(words)
        click("Continue")
        finish(passphrase, pin)
    }
}
