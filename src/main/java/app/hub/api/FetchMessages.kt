/*
 * Fetches one page of a channel's messages and hands the JSON array to HubClient.parseMessages,
 * accepting either a bare array or an object that holds it under "messages".
 */
package app.hub.api

import app.chat.ChatMessage
import okhttp3.Request
import org.json.JSONObject

class FetchMessages(
    private val client: HubClient,
    private val channelId: Int,
    private val limit: Int,
    private val before: Long?,
) {
    suspend operator fun invoke(): List<ChatMessage> {
        val jwt = client.token ?: return emptyList()
        return try {
            // With channelId 5, limit 50 and before 1234 this builds
            // .../channels/5/messages?limit=50&before=1234; a null before leaves the parameter
            // out.
            val url = buildString {
                append("https://api.forum-hub.example/api/hub/channels/$channelId/messages?limit=$limit")
                before?.let { append("&before=$it") }
            }
            val resp = client.api.newCall(Request.Builder()
                .url(url).header("Authorization", "Bearer $jwt").build()).execute()
            if (!resp.isSuccessful) { resp.close(); return emptyList() }
            val body = resp.body?.string().orEmpty()
            // A body starting with '[' skips object parsing; an object lacking "messages" sends
            // the whole body to JSONArray, which throws, and the catch turns that into an empty
            // list.
            val json = if (body.trimStart().startsWith("[")) null else JSONObject(body)
            HubClient.parseMessages(client, json?.optJSONArray("messages") ?: org.json.JSONArray(body))
        } catch (e: Exception) { emptyList() }
    }
}
