package app.hub

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasImeAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.chat.HubConnectionState
import app.chat.HubWebSocketClient
import app.hub.api.FetchProfile
import app.hub.api.HubTokenStore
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocketListener
import org.json.JSONObject
import org.junit.runner.RunWith
import androidx.lifecycle.ViewModelStore
import org.robolectric.Shadows.shadowOf
import android.os.Looper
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
        // The other user's wallet leaves the core: the PIN step keeps a wallet that is already loaded.
        NativeBridge.lockSession()
        run.createWallet()
        signIn()
        tap("Hub")
        run.waitFor("Signed in as " + NativeBridge.getReceiveAddress(0, 0))
        showsInList("Node upgrade")
        // the newest thread, listed first (each test of the class posts one)
        run.compose.onAllNodesWithText("Node upgrade").onFirst().performClick()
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

    /** The thread's feed button (the tree's WalletContentLambda kind 4) reloads it: a reply posted meanwhile shows. */
    @Test
    fun theThreadsFeedButtonReloadsItWithAReplyPostedMeanwhile() {
        val thread = openThreadOfAnotherUser()
        val hub = component.selnoBexClient.get() as SelnoBexClient
        assertTrue(runBlocking { hub.postReply(thread.id, "Mine too.", NativeBridge.signMessage("Mine too.", 1)) } != null)
        run.compose.onNodeWithContentDescription("Reload thread").performClick()
        run.waitFor("Mine too.")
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
        run.compose.onNode(hasSetTextAction() and hasText("Amount")).performTextInput("0")
        run.compose.onNode(hasText("Send Tip") and hasClickAction()).performClick()
        run.waitFor("Enter a valid DGB amount")
        run.compose.onNode(hasSetTextAction() and hasText("Amount")).performTextReplacement("0.05")
        run.compose.onNode(hasText("Send Tip") and hasClickAction()).performClick()
        run.waitFor("Tip sent successfully!")
        // The amount is typed in DGB and sent in sats.
        assertEquals(5_000_000L, thread.author.tipBalance)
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
        tap("Play Now")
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

    /** Signed in with no handle: the hub tab's handle field refuses one of the wrong form, then registers one and shows it. */
    @Test
    fun aHandleIsChosenOnTheHubTab() {
        run.createWallet()
        signIn()
        tap("Hub")
        val field = hasSetTextAction() and hasText("Handle")
        run.compose.waitUntil(20_000) { run.compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        val hub = component.selnoBexClient.get() as SelnoBexClient
        run.compose.onNode(field).performTextInput("ab")
        tap("Register")
        run.waitFor("Handle must be 3-20 letters, digits or underscores.")
        assertNull(runBlocking { FetchProfile(hub)() }!!.handle)
        val handle = "fan_" + System.nanoTime() % 1_000_000
        run.compose.onNode(field).performTextReplacement("$handle!")
        tap("Register")
        run.waitFor("Signed in as @$handle")
        assertEquals(handle, runBlocking { FetchProfile(hub)() }!!.handle)
    }

    /** "Unlink SelnoBex Account": Cancel keeps the session; Unlink forgets the stored token and the tab stays signed out. */
    @Test
    fun theHubAccountIsUnlinkedFromTheHubTab() {
        run.createWallet()
        signIn()
        tap("Hub")
        val signedIn = "Signed in as " + NativeBridge.getReceiveAddress(0, 0)
        run.waitFor(signedIn)
        tap("Unlink SelnoBex Account")
        // the dialog's Cancel (the start's battery prompt may show one too)
        run.compose.onNode(hasText("Cancel") and hasAnySibling(hasText("Unlink"))).performClick()
        run.waitFor(signedIn)
        val context = run.compose.activity
        assertTrue(HubTokenStore(context).load() != null)
        tap("Unlink SelnoBex Account")
        run.waitFor("Unlink Account?")
        tap("Unlink")
        val signedOut = "Log in with Digi-ID: scan the hub's login code."
        run.waitFor(signedOut)
        assertNull(HubTokenStore(context).load())
        assertFalse(context.getSharedPreferences("dgb_selnobex", 0).contains("dgb_jwt"))
        tap("Wallet")
        tap("Hub")
        run.waitFor(signedOut)
        run.waitFor("Connect to SelnoBex")
        assertEquals(emptyList<String>(), run.texts("Signed in as"))
    }

    /** Waits until the hub tab's list, scrolled, shows [text] (a thread or a chat message). */
    private fun showsInList(text: String) = run.compose.waitUntil(20_000) {
        runCatching { run.compose.onNode(hasScrollAction()).performScrollToNode(hasText(text) and !hasSetTextAction()) }.isSuccess
    }

    @Test
    fun aChatChannelIsJoinedAndAnotherUsersMessageAndOneSentShowOnTheHubTab() {
        assertTrue(NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0)))
        signIn()
        val other = (component.selnoBexClient.get() as SelnoBexClient).token!! to NativeBridge.getReceiveAddress(0, 0)
        val greeting = JSONObject().put("type", "message").put("channelId", 1).put("content", "gm from the other side")
            .put("signature", NativeBridge.signMessage("gm from the other side", 1)).toString()
        NativeBridge.lockSession()
        run.createWallet()
        signIn()
        tap("Hub")
        run.waitFor("Join")
        showsInList("General") // the chat's channels have loaded, so Join has one to join
        tap("Join")
        run.compose.waitUntil(10_000) { run.compose.onAllNodes(hasSetTextAction() and hasImeAction(ImeAction.Send)).fetchSemanticsNodes().isNotEmpty() }
        run.compose.onNode(hasSetTextAction() and hasImeAction(ImeAction.Send)).performTextInput("gm all")
        run.compose.onNode(hasSetTextAction() and hasImeAction(ImeAction.Send)).performImeAction()
        showsInList("gm all")
        // the other user posts to the joined channel on its own socket; the hub pushes it to this one
        val url = run.compose.activity.getSharedPreferences("dgb_selnobex", 0).getString(HubHost.WS_URL_PREF, null)!!
        OkHttpClient().newWebSocket(Request.Builder().url(url).header("Authorization", "Bearer " + other.first).build(),
            object : WebSocketListener() {}).send(greeting)
        showsInList("gm from the other side")
        assertEquals(listOf(NativeBridge.getReceiveAddress(0, 0) to "gm all", other.second to "gm from the other side"),
            HubHost.messages.takeLast(2).map { it.author.address to it.content })
    }

    @Test
    fun aChatChannelStaysTheActiveOneWhenTheSocketReconnects() {
        run.createWallet()
        val socket = component.hubWebSocket.get() as HubWebSocketClient
        val chat = HubViewModel(component.selnoBexClient.get() as SelnoBexClient, socket, null)
        val store = ViewModelStore().apply { put("hub", chat) } // cleared at the end, as the tab's entry clears it
        val main = shadowOf(Looper.getMainLooper())
        fun until(condition: () -> Boolean) = run.compose.waitUntil(10_000) { main.idle(); condition() }
        signIn()
        val me = NativeBridge.getReceiveAddress(0, 0)
        chat.refreshState() // as the hub tab does when it shows (RefreshCoroutine); the channel count comes with the socket's first refresh
        until { chat.count.value > 0 && HubHost.joined(me).any { 1 in it } }
        ChannelActionHandler(chat, 0)(2)
        until { HubHost.joined(me).any { 2 in it } }
        socket.webSocket!!.cancel() // a network loss
        until { socket.webSocket == null && HubHost.joined(me).isEmpty() }
        chat.refreshState()
        until { HubHost.joined(me).any { 2 in it } }
        ChannelActionHandler(chat, 1)("back again")
        until { HubHost.messages.any { it.content == "back again" } }
        assertEquals(2, HubHost.messages.last { it.content == "back again" }.channelId)
        store.clear()
    }
}
