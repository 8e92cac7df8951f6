package app.hub

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import app.chat.HubConnectionState
import app.chat.HubWebSocketClient
import app.hub.api.PostThread
import app.hub.api.SelnoBexClient
import app.identity.JalviNixService
import app.startup.AppComponent2
import app.uri.parseJalviNixUri
import hosts.HubHost
import io.calmetia.CalmeTiaApp
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ProgramRun

/** The hub tab and a thread from the program's start: the bar's hub tab, the thread screen, its reply bar and tip sheet. */
@RunWith(RobolectricTestRunner::class)
class HubTabTest {
    @get:Rule
    val run = ProgramRun()
    private val component get() = (run.compose.activity.application as CalmeTiaApp).generatedComponent() as AppComponent2

    private fun tap(text: String) = run.compose.onNodeWithText(text).performClick()

    private fun signIn() = assertTrue(runBlocking {
        (component.jalviNixService.get() as JalviNixService).signIn(parseJalviNixUri(HubHost.loginUri())!!)
    })

    /** Another user posts a thread in the first channel; then the program's user makes a wallet, signs in, opens the hub tab. */
    private fun openThreadOfAnotherUser(): HubHost.Post {
        assertTrue(NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0)))
        signIn()
        val hub = component.selnoBexClient.get() as SelnoBexClient
        val id = runBlocking { PostThread(hub, 6, "Node upgrade", "Upgrade by Friday.", NativeBridge.signMessage("Node upgrade\nUpgrade by Friday.", 1))() }!!.id
        run.createWallet()
        signIn()
        tap("Hub")
        run.waitFor("Signed in as " + NativeBridge.getReceiveAddress(0, 0))
        run.waitFor("Node upgrade")
        run.click("Node upgrade")
        run.waitFor("Upgrade by Friday.")
        return HubHost.threads.single { it.id == id }
    }

    @Test
    fun hubTabShowsAnotherUsersThreadAndAReplyIsPostedSigned() {
        val thread = openThreadOfAnotherUser()
        // an empty reply is refused before it is sent
        tap("Reply")
        run.waitFor("Reply cannot be empty")
        run.compose.onNode(hasSetTextAction()).performTextInput("Done on mine.")
        tap("Reply")
        run.compose.waitUntil(20_000) { thread.replies.isNotEmpty() }
        run.waitFor("Done on mine.")
        assertEquals(listOf(NativeBridge.getReceiveAddress(0, 0) to "Done on mine."), thread.replies.map { it.author.address to it.content })
    }

    /** A Digi-ID sign-in stored while away from the hub tab (as the wallet tab's scan stores it) shows there on return, and opens the chat's socket. */
    @Test
    fun aSignInMadeElsewhereShowsOnTheHubTab() {
        run.createWallet()
        tap("Hub")
        run.waitFor("Log in with Digi-ID: scan the hub's login code.")
        tap("Wallet")
        signIn()
        tap("Hub")
        run.waitFor("Signed in as " + NativeBridge.getReceiveAddress(0, 0))
        run.waitFor("Join")
        val socket = component.hubWebSocket.get() as HubWebSocketClient
        run.compose.waitUntil(10_000) { socket.connectionStateFlow.value == HubConnectionState.ACTIVE }
    }

    @Test
    fun threadAuthorIsTippedFromTheTipSheet() {
        val thread = openThreadOfAnotherUser()
        tap("Send tip")
        run.compose.onNode(hasSetTextAction() and hasText("Amount")).performTextInput("5")
        run.compose.onNode(hasText("Send Tip") and hasClickAction()).performClick()
        run.waitFor("Tip sent successfully!")
        assertEquals(5L, thread.author.tipBalance)
    }

    @Test
    fun aScoreShowsOnTheLeaderboardOpenedFromTheHubTab() {
        run.createWallet()
        signIn()
        assertTrue(runBlocking { (component.selnoBexClient.get() as SelnoBexClient).submitScore(4_321, 900, 12, 2) })
        tap("Hub")
        run.waitFor("Forum")
        run.compose.onNode(hasScrollAction()).performScrollToNode(hasText("DigiRunner Leaderboard"))
        tap("DigiRunner Leaderboard")
        run.waitFor("4321")
    }

    /**
     * A round of the game on the test's frame clock, with no input: the runner meets obstacles until its lives are
     * gone, the score goes to the hub, and the leaderboard shows it. The game opens from the hub tab's game card.
     */
    @Test
    fun aRoundOfTheGameEndsAndItsScoreShowsOnTheLeaderboard() {
        run.createWallet()
        signIn()
        tap("Hub")
        run.compose.onNode(hasScrollAction()).performScrollToNode(hasText("DigiRunner"))
        run.waitFor("Run, jump, and collect DGB coins!")
        tap("Play")
        val clock = run.compose.mainClock
        clock.autoAdvance = false
        var seconds = 0
        while (run.texts("Score: ").isEmpty()) {
            assertTrue("no game over after $seconds s", seconds++ < 120)
            clock.advanceTimeBy(1_000)
        }
        clock.autoAdvance = true
        // The post to the hub runs in real time.
        run.waitFor("Score submitted")
        val score = HubHost.scores.last()
        assertEquals(listOf("Score: " + score.score), run.texts("Score: "))
        tap("Leaderboard")
        run.waitFor(score.score.toString())
    }

    /** Waits until the hub tab's list, scrolled, shows the chat message [text]. */
    private fun showsChat(text: String) = run.compose.waitUntil(20_000) {
        runCatching { run.compose.onNode(hasScrollAction()).performScrollToNode(hasText(text) and !hasSetTextAction()) }.isSuccess
    }

    @Test
    fun aChatChannelIsJoinedAndAnotherUsersMessageAndOneSentShowOnTheHubTab() {
        assertTrue(NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0)))
        signIn()
        val other = (component.selnoBexClient.get() as SelnoBexClient).token!! to NativeBridge.getReceiveAddress(0, 0)
        val greeting = JSONObject().put("type", "message").put("channelId", 1).put("content", "gm from the other side")
            .put("signature", NativeBridge.signMessage("gm from the other side", 1)).toString()
        run.createWallet()
        signIn()
        tap("Hub")
        run.waitFor("Join")
        tap("Join")
        run.compose.onNode(hasSetTextAction()).performTextInput("gm all")
        run.compose.onNode(hasSetTextAction()).performImeAction()
        showsChat("gm all")
        // the other user posts to the joined channel on its own socket; the hub pushes it to this one
        val url = run.compose.activity.getSharedPreferences("dgb_selnobex", 0).getString(HubHost.WS_URL_PREF, null)!!
        OkHttpClient().newWebSocket(Request.Builder().url(url).header("Authorization", "Bearer " + other.first).build(),
            object : WebSocketListener() {}).send(greeting)
        showsChat("gm from the other side")
        assertEquals(listOf(NativeBridge.getReceiveAddress(0, 0) to "gm all", other.second to "gm from the other side"),
            HubHost.messages.takeLast(2).map { it.author.address to it.content })
    }
}
