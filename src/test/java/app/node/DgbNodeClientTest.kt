/*
 * Tests DgbNodeClient.fetchConfirmedBlock against a MockWebServer, whose URL is written into the
 * dgb_settings key node_http_url before the client is built. A confirmed transaction takes two
 * requests, first the transaction and then its block by hash. It yields the block's height
 * together with the transaction's time. A transaction with an empty block hash and zero
 * confirmations yields null after a single request.
 */
package app.node

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DgbNodeClientTest {
    @Test
    fun confirmationNeedsATxInABlockWithAHeight() = runBlocking {
        val server = MockWebServer().apply { start() }
        val client = ApplicationProvider.getApplicationContext<Context>().let { app ->
            app.getSharedPreferences("dgb_settings", 0).edit().putString("node_http_url", server.url("/api").toString()).commit()
            DgbNodeClient(OkHttpClient(), app)
        }
        server.enqueue(MockResponse().setBody("""{"hex":"00","blockhash":"bh","confirmations":3,"time":99}"""))
        server.enqueue(MockResponse().setBody("""{"height":1234}"""))
        val conf = client.fetchConfirmedBlock("t1")!!
        assertEquals(1234L to 99L, conf.height to conf.time)
        // The requests are read back in the order they were sent.
        assertEquals(listOf("/api/explorer/tx/t1", "/api/explorer/block/bh"), List(2) { server.takeRequest().path })
        // unconfirmed: no block lookup
        server.enqueue(MockResponse().setBody("""{"hex":"00","blockhash":"","confirmations":0}"""))
        assertNull(client.fetchConfirmedBlock("t2"))
        // Two requests for t1 plus one for t2 make three, so no block lookup was made for t2.
        assertEquals(3, server.requestCount)
        server.shutdown()
    }
}
