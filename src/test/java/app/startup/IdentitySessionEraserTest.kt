package app.startup

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.chat.HubWebSocketClient
import app.hub.api.HubTokenStore
import app.hub.api.SelnoBexClient
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IdentitySessionEraserTest {
    @Test
    fun signOutForgetsTheHubTokenInMemoryAndInBothStores() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val plain = context.getSharedPreferences("dgb_selnobex", 0)
        HubTokenStore(context).saveSecure("jwt")
        plain.edit().putString("dgb_jwt", "jwt").commit()
        val hub = SelnoBexClient(OkHttpClient(), context)
        val chat = HubWebSocketClient(OkHttpClient(), hub)
        // as ServiceFactory builds it: the hub client and the chat socket as lazy providers
        val eraser = IdentitySessionEraser(context, a5.a_2(a5.c_2 { hub }), a5.a_2(a5.c_2 { chat }))
        assertEquals("jwt", hub.token)

        assertEquals(true, eraser.actionRunner())
        assertNull(hub.token)
        assertNull(SelnoBexClient(OkHttpClient(), context).token)
        assertFalse(plain.contains("dgb_jwt"))
    }
}
