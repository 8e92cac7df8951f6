/*
 * Loads one thread with its replies: the object under "thread" goes through HubClient.parseThread
 * and each element of "replies" through HubClient.parseReply, and the two are combined into a
 * ThreadWithReplies.
 */
package app.hub.api

import app.chat.ThreadWithReplies
import okhttp3.Request
import org.json.JSONObject

class FetchThreadDetail(private val client: HubClient, private val threadId: Int) {
    suspend operator fun invoke(): ThreadWithReplies? {
        val jwt = client.token ?: return null
        return try {
            val resp = client.api.newCall(Request.Builder()
                .url("https://api.forum-hub.example/api/hub/threads/$threadId").header("Authorization", "Bearer $jwt").build()).execute()
            if (!resp.isSuccessful) { resp.close(); return null }
            val json = JSONObject(resp.body?.string().orEmpty())
            // getJSONObject throws when "thread" is absent, and the catch turns that into null; a
            // missing "replies" only gives an empty reply list.
            val thread = HubClient.parseThread(json.getJSONObject("thread"))
            val replies = json.optJSONArray("replies") ?: org.json.JSONArray()
            ThreadWithReplies(thread, (0 until replies.length()).map {
                HubClient.parseReply(client, replies.getJSONObject(it))
            })
        } catch (e: Exception) { null }
    }
}
