/*
 * Tests the hub API client against a MockWebServer: a sign-in posts to the callback path and
 * stores the returned session token, later calls send it as a Bearer header and decode the thread
 * JSON, and a 401 clears the token in memory and in storage. Each test builds its own
 * SelnoBexClient on the shared base client and the Robolectric context. Responses are enqueued in
 * the same order as the calls that take them.
 */
package app.hub.api

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.clientTo

@RunWith(RobolectricTestRunner::class)
class HubApiTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The server starts while the test instance is built, so that base can point at it. JUnit
     * makes a new instance for each test, so each test gets its own server, and stop shuts it down
     * afterwards.
     */
    private val server = MockWebServer().apply { start() }

    private val base = clientTo(server)

    @After
    fun stop() = server.shutdown()

    @Test
    fun signInThenFetchThreadsWithTheSessionToken() = runBlocking {
        val client = SelnoBexClient(base, context)
        server.enqueue(MockResponse().setBody("""{"sessionToken":"jwt-1"}"""))
        // The login call returns the token from the JSON body, and the request is checked to have
        // gone to the JalviNix callback path.
        assertEquals("jwt-1", JalviNixLogin(client, "DAddr", "sig", "jalvinix://hub/cb?x=1")())
        assertEquals("/api/auth/jalvinix/callback", server.takeRequest().path)
        // stored: a new client starts signed in
        assertEquals("jwt-1", SelnoBexClient(base, context).token)

        server.enqueue(MockResponse().setBody(
            """{"threads":[{"id":7,"title":"Hi","author":{"handle":"al","address":"DA"},"reply_count":2,"created_at":"2024-01-02 03:04:05"}]}"""))
        val threads = FetchThreads(client, 3, 1)()
        val req = server.takeRequest()
        assertEquals("/api/hub/threads?channelId=3&page=1", req.path)
        assertEquals("Bearer jwt-1", req.getHeader("Authorization"))
        assertEquals(listOf(7 to 2), threads.map { it.id to it.replyCount })
        // created_at has no zone and is read as UTC: that day's midnight is 1704153600 s, plus 3 h
        // 4 min 5 s (11045 s) gives 1704164645 s, here in milliseconds.
        assertEquals(1704164645000L, threads[0].createdAt)
    }

    @Test
    fun expiredSessionIsForgotten() = runBlocking {
        val client = SelnoBexClient(base, context)
        client.token = "old"
        client.tokenStore.saveSecure("old")
        server.enqueue(MockResponse().setResponseCode(401))
        assertNull(FetchProfile(client)())
        assertNull(client.token)
        assertNull(client.tokenStore.load())
        // without a token nothing is sent
        assertEquals(emptyList<Any>(), FetchChannels(client)())
        // Only the 401 profile request reached the server; the channel fetch with no token gave an
        // empty list without sending anything.
        assertEquals(1, server.requestCount)
    }
}
