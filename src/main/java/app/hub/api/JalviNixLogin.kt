/*
 * Exchanges an address, signature and uri for a session token by POSTing them as JSON with no
 * bearer header. On success the token is persisted through the token store, then set on the
 * client, and returned; any failure returns null and writes nothing.
 */
package app.hub.api

import android.util.Log
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class JalviNixLogin(
    private val client: HubClient,
    private val address: String,
    private val signature: String,
    private val uri: String,
) {
    suspend operator fun invoke(): String? {
        return try {
            val body = JSONObject().apply {
                put("address", address); put("signature", signature); put("uri", uri)
            }.toString().toRequestBody("application/json".toMediaType())
            val resp = client.api.newCall(Request.Builder()
                .url("https://api.forum-hub.example/api/auth/jalvinix/callback")
                .post(body).build()).execute()
            // The body is read before the status check so the log line can report its length, or
            // -1 when there is no body, without logging its contents.
            val respBody = resp.body?.string()
            Log.i("HubClient", "login callback: HTTP ${resp.code} bodyLength=${respBody?.length ?: -1}")
            if (!resp.isSuccessful || respBody == null) null
            else {
                val json = JSONObject(respBody)
                // "sessionToken" is preferred and "token" is the fallback; with neither, null is
                // returned and nothing is stored.
                val token = json.optString("sessionToken", json.optString("token", null))
                if (token != null) {
                    val store = client.tokenStore
                    store.withRecovery("save") { store.saveSecure(token) }
                    client.token = token
                }
                token
            }
        } catch (e: Exception) { null }
    }
}
