package app.identity

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.hub.api.SelnoBexClient
import app.pin.KeyStoreManager
import app.uri.parseJalviNixUri
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JalviNixServiceTest {
    @Test
    fun signedRequestIsPostedToTheCallbackAndRecorded() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // A fresh random phrase with an empty passphrase becomes the loaded native wallet; the
        // assertion checks that it was created.
        assertTrue(NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0)))
        val db = AppModule.createDatabase(context, KeyStoreManager(context))
        val server = MockWebServer().apply { start() }
        val service = JalviNixService(OkHttpClient(), db.jalviNixHistoryDao(), SelnoBexClient(OkHttpClient(), context))
        // A URI with only a host and a query, with no port and no path, parses to null.
        assertNull(parseJalviNixUri("jalvinix://${server.hostName}?x=1"))
        val request = parseJalviNixUri("jalvinix://${server.hostName}:${server.port}/login?x=n1&u=1")!!
        // The jalvinix scheme maps to http on the same host, port and path, and the x parameter
        // becomes the nonce.
        assertEquals("http://${server.hostName}:${server.port}/login" to "n1", request.callbackUrl to request.nonce)

        server.enqueue(MockResponse())
        assertTrue(service.signIn(request))
        val posted = JSONObject(server.takeRequest().body.readUtf8())
        assertEquals(request.rawUri, posted.getString("uri"))
        assertEquals(NativeBridge.getReceiveAddress(0, 0), posted.getString("address"))
        // a refused login is recorded too
        server.enqueue(MockResponse().setResponseCode(403))
        assertFalse(service.signIn(request))
        // Reads the success column of every history row in insertion order, as 1 or 0.
        val rows = withContext(Dispatchers.IO) { db.query("SELECT success FROM jalvinix_history ORDER BY id", null).use { c -> List(c.count) { c.moveToNext(); c.getInt(0) } } }
        // Two attempts, the 200 and then the 403, give 1 and then 0.
        assertEquals(listOf(1, 0), rows)
        server.shutdown()
    }
}
