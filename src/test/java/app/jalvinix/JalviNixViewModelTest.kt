package app.jalvinix

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.hub.api.SelnoBexClient
import app.hub.awaitMain
import app.identity.JalviNixService
import app.pin.KeyStoreManager
import io.calmetia.core.bridge.NativeBridge
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class JalviNixViewModelTest {
    @Test
    fun scannedRequestIsSignedInOnConfirm() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        assertTrue(NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0)))
        val db = AppModule.createDatabase(context, KeyStoreManager(context))
        val server = MockWebServer().apply { start() }
        val dao = db.jalviNixHistoryDao()
        val vm = JalviNixViewModel(JalviNixService(OkHttpClient(), dao, SelnoBexClient(OkHttpClient(), context)), dao)
        // An https link is refused, so setRequest returns false and no request is pending.
        assertFalse(vm.setRequest("https://${server.hostName}/login?x=1"))
        assertTrue(vm.setRequest("jalvinix://${server.hostName}:${server.port}/login?x=n1&u=1"))
        server.enqueue(MockResponse())
        vm.confirm()
        // confirm finishes asynchronously, so the test waits on the main thread until the state
        // turns Done.
        awaitMain { vm.state.value is JalviNixState.Done }
        assertEquals(JalviNixState.Done(true, "${server.hostName}:${server.port}"), vm.state.value)
        assertEquals("/login", server.takeRequest().path)
        // Once the sign-in is done, the pending request is cleared.
        assertNull(vm.pendingRequest.value)
        server.shutdown()
    }
}
