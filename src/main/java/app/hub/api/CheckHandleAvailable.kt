/*
 * Asks the server whether a handle can be claimed by POSTing it as JSON with the session token as
 * a bearer header, and answers with whether the reply had a 2xx status.
 */
package app.hub.api

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class CheckHandleAvailable(
    private val client: HubClient,
    private val handle: String,
) {
    suspend operator fun invoke(): Boolean {
        val jwt = client.token ?: return false
        return try {
            val body = JSONObject().apply { put("handle", handle) }.toString()
                .toRequestBody("application/json".toMediaType())
            val resp = client.api.newCall(Request.Builder()
                .url("https://api.forum-hub.example/api/hub/profile/handle").header("Authorization", "Bearer $jwt")
                .post(body).build()).execute()
            // use closes the response once its status is read; this false, the one for a missing
            // token and the one from the catch all look the same to the caller.
            resp.use { it.isSuccessful }
        } catch (e: Exception) { false }
    }
}
