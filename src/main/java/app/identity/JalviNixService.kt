package app.identity

import android.util.Log
import app.hub.api.JalviNixLogin
import app.hub.api.SelnoBexClient
import app.uri.JalviNixRequest
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.db.entity.JalviNixHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import wallet.db.dao.JalviNixHistoryDao

/**
 * Digi-ID sign-in: the request URI is signed by the identity key and `{address, signature, uri}` is
 * POSTed to the site's callback. The hub's own callback goes through [JalviNixLogin], which keeps
 * the session token. Every attempt is written to the history.
 */
class JalviNixService(
    private val client: OkHttpClient,
    private val historyDao: JalviNixHistoryDao,
    private val selnoBexClient: SelnoBexClient,
) {
    /** True when the site accepted the signed request. */
    suspend fun signIn(request: JalviNixRequest, index: Int = 0): Boolean = withContext(Dispatchers.IO) {
        val address = NativeBridge.getReceiveAddress(index, 0)
        val signature = NativeBridge.signIdentityMessage(request.rawUri, request.domain, index)
        val ok = signature != null && try {
            if (request.callbackUrl == HUB_CALLBACK) {
                JalviNixLogin(selnoBexClient, address, signature, request.rawUri)() != null
            } else {
                val body = JSONObject().put("address", address).put("signature", signature).put("uri", request.rawUri)
                    .toString().toRequestBody("application/json".toMediaType())
                client.newCall(Request.Builder().url(request.callbackUrl).post(body).build()).execute().use { it.isSuccessful }
            }
        } catch (e: Exception) {
            Log.w("JalviNixService", "callback to ${request.domain} failed: ${e.javaClass.simpleName}")
            false
        }
        historyDao.insert(JalviNixHistoryEntity(domain = request.domain, callbackUrl = request.callbackUrl, address = address,
            timestamp = System.currentTimeMillis(), success = ok))
        ok
    }

    companion object {
        const val HUB_CALLBACK = "https://api.forum-hub.example/api/auth/jalvinix/callback"
    }
}
