/*
 * Tests how HubViewModel starts. With cached messages and a served list of two channels, it
 * selects a channel from the cache written under this wallet's key and takes its channel count
 * from the hub. With no token and no cache, ChannelLoader leaves the fixed list of five channels.
 */
package app.hub

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.chat.HubWebSocketClient
import app.deferred.AppModule
import app.hub.api.SelnoBexClient
import app.pin.KeyStoreManager
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.db.entity.CachedMessageEntity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HubViewModelTest {
    @Test
    fun restoresOwnChannelAndSyncsTheChannelCount() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0)))
        val dao = AppModule.createDatabase(context, KeyStoreManager(context)).cachedMessageDao()
        // The server public key marks the first two cached messages as this wallet's. The third,
        // by "X", belongs to someone else.
        val me = NativeBridge.getServerPubKey()!!
        runBlocking {
            dao.insertAll(listOf(CachedMessageEntity(1, 3, "hi", null, me, 10, "s"),
                CachedMessageEntity(2, 5, "later", "me", me, 20, "s"), CachedMessageEntity(3, 4, "other", null, "X", 30, "s")))
        }
        val server = MockWebServer().apply { start() }
        // The interceptor rewrites each request's scheme, host and port to the mock server. The
        // client's own base address therefore still yields the paths checked below.
        val base = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().url(chain.request().url.newBuilder().scheme("http")
                .host(server.hostName).port(server.port).build()).build())
        }.build()
        val client = SelnoBexClient(base, context).apply { token = "jwt" }
        // The one queued answer lists two channels, which gives the expected count of 2.
        server.enqueue(MockResponse().setBody("""[{"id":1},{"id":2}]"""))
        val vm = HubViewModel(client, HubWebSocketClient(base, client), dao)
        awaitMain { vm.count.value == 2 && vm.selected.value != null }
        assertEquals(2, vm.selected.value!!.id)
        assertEquals("/api/hub/channels", server.takeRequest().path)
        // The balance state holds a single entry, the core's balance for the wallet made above.
        assertEquals(listOf(NativeBridge.getBalance()), vm.balance.value)
        server.shutdown()
    }

    /** Without a hub answer (no sign-in yet) the chat's channels are the fixed five, the last one the bot's. */
    @Test
    fun chatChannelsFallBackToTheFixedFive() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0)))
        // With a null token there is no hub answer, so ChannelLoader is left with the fixed list
        // checked below.
        val client = SelnoBexClient(OkHttpClient(), context).apply { token = null }
        val vm = HubViewModel(client, HubWebSocketClient(OkHttpClient(), client), null)
        runBlocking { ChannelLoader(vm)() }
        assertEquals(listOf(1 to "text", 2 to "text", 3 to "text", 4 to "text", 5 to "bot"), vm.channels.value.map { it.id to it.type })
    }
}
