/*
 * Checks ChatViewModel's thread loading against a MockWebServer. It also defines awaitMain, which
 * the other tests use to wait on view-model work that leaves the main thread and comes back. The
 * test sees the first load, for channel 6, end in Success. It then sees an empty thread list for
 * channel 7 end in Empty.
 */
package app.hub

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.hub.api.SelnoBexClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.clientTo
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (view-model work hops to IO and back). */
fun awaitMain(done: () -> Boolean) {
    // There are up to 500 rounds of looper idle plus a 20 ms sleep, which is over ten seconds
    // before the timeout. The check runs right after each idle, so results posted back to the main
    // thread are seen.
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
