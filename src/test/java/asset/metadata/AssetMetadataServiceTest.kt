/*
 * Drives AssetMetadataService end to end against one MockWebServer that plays both the indexer and
 * the IPFS gateway, then checks what the service returns and what it stores. The dispatcher
 * answers only two paths and every other path gets 404, so an asset other than A1 fails at every
 * source. The server's request count shows the caching: a stored row with a name is reused, and a
 * failed lookup is not retried at once.
 */
package asset.metadata

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.metadata.IpfsClient
import app.pin.KeyStoreManager
import app.selnobex.asset.ApiClient
import app.selnobex.asset.MultiAssetSource
import app.selnobex.asset.TxClient
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssetMetadataServiceTest {
    @Test
    fun metadataComesFromTheIndexersCidThroughIpfsAndIsStored() = runBlocking {
        val context: Context = ApplicationProvider.getApplicationContext()
        val server = MockWebServer()
        server.dispatcher = object : Dispatcher() {
            // The gateway's name arrives padded and with a control character inside, and is
            // expected back as "Gold Coin". The image is expected to be the "icon" entry's url,
            // not the x.txt entry's.
            override fun dispatch(request: RecordedRequest) = when (request.path) {
                "/idx/digiassets/asset/A1" -> MockResponse().setBody("""{"cid":"Qm1","issuer":"dgb1iss","count":5,"decimals":2}""")
                "/gw/ipfs/Qm1" -> MockResponse().setBody(
                    """{"data":{"assetName":" Gold\u0007 Coin ","ticker":"GLD","description":"a\nb","urls":[{"name":"x.txt","url":"u"},{"name":"icon","url":"ipfs://img"}]}}""")
                else -> MockResponse().setResponseCode(404)
            }
        }
        server.start()
        val http = OkHttpClient()
        val source = MultiAssetSource(listOf(ApiClient(http, 1), TxClient(http), ApiClient(http, 0, server.url("/idx").toString())))
        val dao = AppModule.createDatabase(context, KeyStoreManager(context)).assetMetadataDao()
        val service = AssetMetadataService(IpfsClient(http, listOf(server.url("/gw/").toString())), dao, source)

        val meta = service.fetchMetadata("A1", null)!!
        assertEquals(listOf("Gold Coin", "GLD", "a\nb", "ipfs://img", "dgb1iss", "Qm1"),
            listOf(meta.name, meta.symbol, meta.description, meta.imageUrl, meta.issuerAddress, meta.metadataCid))
        // A stored row with a name is final: no further requests.
        assertEquals(meta, service.fetchMetadata("A1", "other"))
        // The count is two: the indexer lookup and the gateway fetch for A1. The second call adds
        // none.
        assertEquals(2, server.requestCount)
        // Every source failing records a cooldown: the retry makes no request.
        assertNull(service.fetchMetadata("B2", null))
        val after = server.requestCount
        assertNull(service.fetchMetadata("B2", null))
        assertEquals(after, server.requestCount)
        server.shutdown()
    }
}
