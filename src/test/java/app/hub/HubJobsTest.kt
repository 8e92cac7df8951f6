/*
 * Runs the hub's jobs end to end through the app's own component and view models, against the
 * local hub host. Each test first makes a fresh wallet and signs it in with Digi-ID. That leaves a
 * session token on the shared SelnoBexClient, so later requests through that client act as that
 * wallet. The tests cover signing in and out, forum threads and replies, chat over the socket,
 * handles, tips and the leaderboard, and posting a thread from the editor screen.
 */
package app.hub

import androidx.test.core.app.ApplicationProvider
import app.chat.HubConnectionState
import app.hub.api.FetchLeaderboard
import app.hub.api.FetchMessages
import app.hub.api.FetchProfile
import app.hub.api.FetchThreadDetail
import app.hub.api.PostThread
import app.hub.api.SelnoBexClient
import app.hub.api.SelnoBexProfile
import app.identity.JalviNixService
import app.jalvinix.JalviNixState
import app.jalvinix.JalviNixViewModel
import app.startup.AppComponent2
import app.startup.IdentitySessionEraser
import app.startup.ServiceFactory
import app.uri.parseJalviNixUri
import androidx.compose.runtime.mutableStateOf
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
import testing.HostedComposeRule
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The hub's jobs through the program's own singletons and view models, against the local hub server. */
@RunWith(RobolectricTestRunner::class)
class HubJobsTest {
    @get:Rule
    val hosted = HostedComposeRule()
    private val app = ApplicationProvider.getApplicationContext<CalmeTiaApp>().also { hosts.StandIns.start(it) }
    private val component = app.generatedComponent() as AppComponent2
    private val hub = component.selnoBexClient.get() as SelnoBexClient
    /**
     * Each view model comes from ServiceFactory by kind number, and each test casts the result to
     * the type it expects.
     */
    private fun viewModel(kind: Int) = ServiceFactory(component, kind, 1).get()

    /** A new wallet signs in to the hub with Digi-ID, as from the hub's login QR; returns its session token. */
    private fun newUserSignsIn(): String {
        // The wallet is made from the bytes of a 128-bit mnemonic, with an empty second argument.
        // The test fails here if the core refuses it.
        assertTrue(NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0)))
        val service = component.jalviNixService.get() as JalviNixService
        // The !! fails the test if the hub host's login URI does not parse.
        assertTrue(runBlocking { service.signIn(parseJalviNixUri(HubHost.loginUri())!!) })
        return hub.token!!
    }

    private fun registerHandle(handle: String): ChatViewModel2 {
        val vm = viewModel(6) as ChatViewModel2
        // the profile load the view model starts must end first, or it may land after the refreshed one
        awaitMain { !vm.isLoading.value }
        vm.handleText.value = handle
        vm.registerHandle()
        // Either outcome ends the wait: a handle in the profile on success, or an error text when
        // the handle is refused.
        awaitMain { !vm.isRegistering.value && !vm.isLoading.value && ((vm.profile.value as? SelnoBexProfile)?.handle != null || vm.error.value != null) }
        return vm
    }

    @Test
    fun digiIdSignsInToTheHubAndToASiteThenSignsOut() {
        newUserSignsIn()
        val address = NativeBridge.getReceiveAddress(0, 0)
        // The profile the hub keeps for this token must carry the same address the wallet reports
        // for getReceiveAddress(0, 0).
        assertEquals(address, runBlocking { FetchProfile(hub)() }!!.address)

        // a site's jalvinix:// link, confirmed on the Digi-ID screen
        val vm = viewModel(3) as JalviNixViewModel
        // setRequest refuses a link to the hub server that carries only x=1, while it accepts the
        // site login link below.
        assertFalse(vm.setRequest("jalvinix://${HubHost.server().url.removePrefix("http://")}?x=1"))
        val link = HubHost.siteLoginUri()
        assertTrue(vm.setRequest(link))
        vm.confirm()
        awaitMain { vm.state.value is JalviNixState.Done }
        assertTrue((vm.state.value as JalviNixState.Done).success)
        assertTrue(address in HubHost.siteLogins)
        // a challenge is good once
        vm.setRequest(link)
        vm.confirm()
        awaitMain { vm.state.value is JalviNixState.Done }
        assertFalse((vm.state.value as JalviNixState.Done).success)

        // actionRunner returns true, and FetchProfile then gives null, so the hub no longer
        // accepts the old session.
        assertEquals(true, (component.identitySessions.get() as IdentitySessionEraser).actionRunner())
        assertNull(runBlocking { FetchProfile(hub)() })
    }

    @Test
    fun forumThreadIsCreatedReadAndRepliedToWithSignedPosts() {
        newUserSignsIn()
        val title = "Fees"
        val content = "How low can they go?"
        // The signed text is the title, a newline and the content. A signature made with 0 instead
        // of 1 counts as another key's, as the third post shows.
        val thread = runBlocking { PostThread(hub, 7, title, content, NativeBridge.signMessage("$title\n$content", 1))() }!!
        // an empty post, and a post signed by another key, are refused
        assertNull(runBlocking { PostThread(hub, 7, title, " ", NativeBridge.signMessage("$title\n ", 1))() })
        assertNull(runBlocking { PostThread(hub, 7, title, "x", NativeBridge.signMessage("$title\nx", 0))() })

        val forum = viewModel(4) as ChatViewModel
        awaitMain { forum.state.value is ChannelState.Success }
        forum.openChannel(7)
        // The forum's first load must finish before openChannel(7). The wait then holds until the
        // new thread is listed first.
        awaitMain { (forum.state.value as? ChannelState.Success)?.threads?.firstOrNull()?.id == thread.id }

        assertEquals("Low.", runBlocking { hub.postReply(thread.id, "Low.", NativeBridge.signMessage("Low.", 1)) }!!.content)
        // An empty signature is refused, so the replies below hold only the first reply.
        assertNull(runBlocking { hub.postReply(thread.id, "Low.", "") })
        val detail = runBlocking { FetchThreadDetail(hub, thread.id)() }!!
        assertEquals(listOf("Low."), detail.replies.map { it.content })
        assertEquals(NativeBridge.getReceiveAddress(0, 0), detail.thread.author.address)
    }

    @Test
    fun chatMessageIsSentSignedOverTheSocketAndReadBack() {
        newUserSignsIn()
        val chat = viewModel(2) as HubViewModel
        awaitMain { chat.status.value == HubConnectionState.ACTIVE }
        // Kind 0 joins the channel id it is given, and kind 1 sends the text it is given. The join
        // comes first.
        ChannelActionHandler(chat, 0)(2)
        ChannelActionHandler(chat, 1)("gm all")
        // Sending is asynchronous, so the wait polls channel 2's history until it is not empty.
        awaitMain { runBlocking { FetchMessages(hub, 2, 50, null)() }.isNotEmpty() }
        val message = runBlocking { FetchMessages(hub, 2, 50, null)() }.single()
        assertEquals("gm all", message.content)
        assertEquals(NativeBridge.getReceiveAddress(0, 0), message.author.address)
    }

    @Test
    fun handleIsRegisteredOnceThenTippedAndTheScoreLeads() {
        // The suffix is the nanosecond clock modulo 1,000,000; for example, 1234567890 gives
        // 567890.
        val handle = "fan_" + System.nanoTime() % 1_000_000
        val first = newUserSignsIn()
        assertEquals(handle, (registerHandle(handle).profile.value as SelnoBexProfile).handle)
        // The first user, who owns the handle, submits this score, so the leaderboard's top entry
        // carries the handle.
        assertTrue(runBlocking { hub.submitScore(4_000, 250_000, 200, 1) })

        newUserSignsIn()
        // the handle is taken
        assertEquals("Registration failed. Try a different handle.", registerHandle(handle).error.value)
        val sent = mutableStateOf(false)
        // SendTipEffect runs directly in the runBlocking scope. It sets sent to true once the hub
        // accepts the tip of 5 to the handle.
        runBlocking { SendTipEffect(hub, handle, 5, mutableStateOf(true), mutableStateOf<String?>(null), sent) {}(this) }
        assertTrue(sent.value)
        assertFalse(runBlocking { hub.sendTip("nobody_here", 5) })

        val top = runBlocking { FetchLeaderboard(hub, "daily", 1)() }.single()
        assertEquals(handle to 4_000, top.handle to top.score)
        // Putting back the first token makes FetchProfile read the handle owner's profile, which
        // received the tip.
        hub.token = first
        assertEquals(5L, runBlocking { FetchProfile(hub)() }!!.tipBalance)
    }

    @Test
    fun threadIsWrittenInTheEditorAndPosted() {
        newUserSignsIn()
        val forum = viewModel(4) as ChatViewModel
        lateinit var nav: NavHostController
        hosted.compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "hub") {
                composable("hub") {}
                composable("create_thread") { CreateThreadScreen(nav, forum) }
            }
        }
        // runOnIdle navigates only once the first composition has settled.
        hosted.compose.runOnIdle { nav.navigate("create_thread") }
        hosted.compose.onNode(hasSetTextAction() and hasText("Title")).performTextInput("Testnet faucet")
        // the tree's channel menu: the field opens it, a pick is the thread's channel
        hosted.compose.onNodeWithText("Announcements").performClick()
        hosted.compose.onNodeWithText("Proposals").performClick()
        // an empty post can't be sent
        hosted.compose.onNodeWithText("Post").assertIsNotEnabled()
        hosted.compose.onNode(hasSetTextAction() and hasText("Content")).performTextInput("Where is it?")
        hosted.compose.onNodeWithText("Post").performClick()
        // After a successful post the editor navigates back, so reaching the hub route shows that
        // the post was sent.
        awaitMain { nav.currentDestination?.route == "hub" }
        val thread = HubHost.threads.last()
        // Picking Proposals gives channel 7, and the title and content arrive as typed.
        assertEquals(Triple(7, "Testnet faucet", "Where is it?"), Triple(thread.channelId, thread.title, thread.content))
    }
}
