/*
 * Tests `MoveReconciler` over a `RawTransactionReader` whose `DgbNodeClient` is pointed at a
 * `MockWebServer` through the `node_http_url` setting. A 500 reply leaves the profile listed as
 * unreachable. A good reply with outputs at heights 0 and 7 keeps only the height-7 one and totals
 * its 500 satoshis. A third call with the same addresses returns the cached result without another
 * request.
 */
package app.chain

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.node.DgbNodeClient
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MoveReconcilerTest {
    @Test
    fun reconcileKeepsTheConfirmedClaimAndCachesOnlyReachedResults() = runBlocking {
        val server = MockWebServer().apply { start() }
        val node = ApplicationProvider.getApplicationContext<Context>().let { app ->
            app.getSharedPreferences("dgb_settings", 0).edit().putString("node_http_url", server.url("/n").toString()).commit()
            DgbNodeClient(OkHttpClient(), app)
        }
        val reconciler = MoveReconciler(RawTransactionReader(node))
        // One profile with one derived address, `a1`.
        val derived = linkedMapOf(Profile.defaults[0] to listOf(DerivedAddress("a1", 0, 0)))
        fun utxo(height: Int) = """{"txid":"t","vout":0,"amountSatoshi":500,"address":"a1","blockHeight":$height}"""
        server.enqueue(MockResponse().setResponseCode(500))
        // The unreachable profile is reported by its label.
        assertEquals(listOf("BIP44 legacy"), reconciler.reconcile(derived).unreachableProfiles)
        // The reply holds one output at height 0 and one at height 7, with chain height 9.
        server.enqueue(MockResponse().setBody("""{"utxos":[${utxo(0)},${utxo(7)}],"rawTxs":{},"chainHeight":9}"""))
        val done = reconciler.reconcile(derived)
        // The height-0 output is dropped, so 500 is the height-7 output alone.
        assertEquals(listOf(7L), done.results[0].utxos.map { it.blockHeight })
        assertEquals(500L, done.totalSat)
        // Unchanged addresses after a reached backend: the cached result, no new request.
        assertSame(done, reconciler.reconcile(derived))
        // Two requests: the failed one and the successful one. The cached call made none.
        assertEquals(2, server.requestCount)
        server.shutdown()
    }
}
