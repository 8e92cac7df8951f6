/*
 * Creates a thread in a channel by POSTing channelId, title, content and signature as JSON with
 * the bearer token, then parses the server's reply into a ForumThread with HubClient.parseThread.
 */
package app.hub.api

import app.chat.ForumThread
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PostThread(
    private val client: HubClient,
    private val channelId: Int,
    private val title: String,
    private val content: String,
    private val signature: String,
) {
    suspend operator fun invoke(): ForumThread? {
        // Without a token no request is sent and null is returned; null also covers a non-2xx
        // status and any exception thrown while sending, reading or parsing.
        val jwt = client.token ?: return null
        return try {
            val body = JSONObject().apply {
                put("channelId", channelId)
                put("title", title)
                put("content", content)
                put("signature", signature)
            }.toString().toRequestBody("application/json".toMediaType())
            val resp = client.api.newCall(Request.Builder()
                .url("https://api.forum-hub.example/api/hub/threads")
                .header("Authorization", "Bearer $jwt")
                .post(body).build()).execute()
            if (!resp.isSuccessful) { resp.close(); return null }
            // A missing body becomes an empty string, which JSONObject rejects by throwing, so a
            // 2xx reply without a body also ends in null.
            val json = JSONObject(resp.body?.string().orEmpty())
            // The server may wrap the created thread or return it bare.
            val t = json.optJSONObject("thread") ?: json
            HubClient.parseThread(t)
        } catch (e: Exception) { null }
    }
}
