package app.tor

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.binding.TaskBinder
import app.deferred.ProxyFactory
import app.deferred.SwitchTaskAdapter
import app.deferred.TimedInterceptor
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tor.TorStartTask
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class TorManagerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun failedStartIsKeptAndRequestsNeverGoDirect() = runBlocking {
        val tor = TorManager(context)
        // the shared client as ServiceFactory builds it (with a short wait for Tor)
        val task = { ProxyFactory.create(tor) }
        val timeoutBinder = TaskBinder(22)
        val builder = K6.u_2()
        builder.c.add(TimedInterceptor(task, timeoutBinder, 300L))
        builder.b = timeoutBinder
        builder.l = SwitchTaskAdapter(task)
        builder.k = TaskBinder(task, 3)
        val http = K6.v_2(builder)
        val server = MockWebServer().apply { start() }
        server.enqueue(MockResponse().setBody("ok"))
        val request = Request.Builder().url(server.url("/")).build()
        // Tor off: direct
        assertEquals("ok", http.newCall(request).execute().body!!.string())

        tor.setEnabled(true)
        // switched on as the settings do: the start task bootstraps on Tor's scope
        A6.C_2.v(tor.scope, null, null, TorStartTask(tor, null), 3).join()
        val state = tor.awaitIdleOrFailed()
        assertTrue(state is FailedState)
        assertEquals(false, tor.startingFlag.value)
        assertTrue(context.filesDir.resolve("tor/torrc").readText().contains("__SocksPort auto"))
        // Tor on but not connected: the call fails and nothing reaches the server
        assertTrue(runCatching { http.newCall(request).execute() }.exceptionOrNull() is IOException)
        assertEquals(1, server.requestCount)
        server.shutdown()
    }
}
