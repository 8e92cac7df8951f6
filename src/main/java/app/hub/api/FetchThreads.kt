/*
 * Fetches one page of threads for a channel and parses each element with HubClient.parseThread,
 * returning an empty list on a missing token, a non-2xx status or an exception.
 */
package app.hub.api

import app.chat.ForumThread
import okhttp3.Request
import org.json.JSONObject

class FetchThreads(private val client: HubClient, private val channelId: Int, private val page: Int) {
    suspend operator fun invoke(): List<ForumThread> {
        val jwt = client.token ?: return emptyList()
        return try {
            val resp = client.api.newCall(Request.Builder()
                .url("https://api.forum-hub.example/api/hub/threads?channelId=$channelId&page=$page")
                .header("Authorization", "Bearer $jwt").build()).execute()
            if (!resp.isSuccessful) { resp.close(); return emptyList() }
            val body = resp.body?.string().orEmpty()
            // The list may be a bare JSON array or sit under "threads"; an object without that key
            // makes JSONArray(body) throw, so the result is empty.
            val json = if (body.trimStart().startsWith("[")) null else JSONObject(body)
            val arr = json?.optJSONArray("threads") ?: org.json.JSONArray(body)
            (0 until arr.length()).map { HubClient.parseThread(arr.getJSONObject(it)) }
        } catch (e: Exception) { emptyList() }
    }
}
