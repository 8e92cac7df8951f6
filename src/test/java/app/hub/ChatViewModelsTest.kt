package app.hub

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.hub.api.SelnoBexClient
import app.hub.api.SelnoBexProfile
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.clientTo
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (view-model work hops to IO and back). */
fun awaitMain(done: () -> Boolean) {
    repeat(500) { shadowOf(Looper.getMainLooper()).idle(); if (done()) return; Thread.sleep(20) }
    throw AssertionError("timed out")
}

@RunWith(RobolectricTestRunner::class)
class ChatViewModelsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val server = MockWebServer().apply { start() }
    private val base = clientTo(server)

    @After
    fun stop() = server.shutdown()

    @Test
    fun handleIsCheckedThenRegisteredAndTheProfileReloaded() {
        val client = SelnoBexClient(base, context).apply { token = "jwt" }
        server.enqueue(MockResponse().setBody("""{"profile":{"handle":null,"address":"DA","tip_balance":5}}"""))
        val vm = ChatViewModel2(client)
        awaitMain { server.requestCount == 1 && !vm.isLoading.value }
        vm.handleText.value = "ab"
        vm.registerHandle()
        assertEquals(1, server.requestCount)
        assertTrue(vm.error.value!!.startsWith("Handle must be"))

        server.enqueue(MockResponse())
        server.enqueue(MockResponse().setBody("""{"profile":{"handle":"dgb_fan","address":"DA"}}"""))
        vm.handleText.value = "dgb_fan"
        vm.registerHandle()
        awaitMain { server.requestCount == 3 && !vm.isLoading.value && !vm.isRegistering.value }
        server.takeRequest()
        assertEquals("/api/hub/profile/handle", server.takeRequest().path)
        assertEquals("dgb_fan", (vm.profile.value as SelnoBexProfile).handle)
        assertEquals(ConnectionState.Connected, vm.connectionState.value)
    }

    @Test
    fun channelWithoutThreadsIsEmptyWhileTheFirstLoadIsSuccess() {
        val client = SelnoBexClient(base, context).apply { token = "jwt" }
        server.enqueue(MockResponse().setBody("""{"threads":[]}"""))
        val vm = ChatViewModel(client)
        awaitMain { vm.state.value is ChannelState.Success }
        assertEquals("/api/hub/threads?channelId=6&page=1", server.takeRequest().path)
        server.enqueue(MockResponse().setBody("""{"threads":[]}"""))
        vm.openChannel(7)
        awaitMain { vm.state.value == ChannelState.Empty }
        assertEquals(SendStatus.Sending, vm.sendStatus.value)
    }
}
