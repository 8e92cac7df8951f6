/*
 * Checks the image-loader hook for ipfs URIs. IpfsFetcherFactory turns an ipfs URI into a fetch
 * through IpfsClient's gateway list, and UriKeyer gives that image its cache key. A MockWebServer
 * serves as the only gateway, with one queued body, so the test can read back both the bytes and
 * the request path the fetcher built. Any other scheme must get null from both, which leaves it to
 * the loader's own fetchers and keyers.
 */
package app.ui.wallet

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.metadata.IpfsClient
import coil.ImageLoader
import coil.fetch.SourceResult
import coil.request.Options
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IpfsImageTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun ipfsImagesLoadThroughTheGatewayAndShareAKeyPerCid() = runBlocking {
        val gateway = MockWebServer()
        val image = byteArrayOf(1, 2, 3, 4)
        gateway.enqueue(MockResponse().setBody(Buffer().write(image)))
        gateway.start()
        try {
            val client = IpfsClient(OkHttpClient(), listOf(gateway.url("/").toString()))
            val options = Options(context)
            val factory = IpfsFetcherFactory(client)
            val uri = Uri.parse("ipfs://bafyCid/logo.png")
            val result = factory.create(uri, options, ImageLoader(context))!!.fetch() as SourceResult
            assertArrayEquals(image, result.source.source().readByteArray())
            // The gateway base "/" gets "ipfs/", then the URI's host (the CID) and its path:
            // "/ipfs/bafyCid/logo.png".
            assertEquals("/ipfs/bafyCid/logo.png", gateway.takeRequest().path)
            // The key depends only on scheme, CID and path, not on the gateway, so the same CID
            // path always shares one cache entry.
            assertEquals("ipfs:bafyCid/logo.png", UriKeyer(0).key(uri, options))
            // other schemes are left to coil's own fetchers
            assertNull(factory.create(Uri.parse("https://example.org/a.png"), options, ImageLoader(context)))
            assertNull(UriKeyer(0).key(Uri.parse("https://example.org/a.png"), options))
        } finally {
            gateway.shutdown()
        }
    }
}
