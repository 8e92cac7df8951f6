/*
 * Loads the channel list with a bearer-token GET and maps each element of the top-level JSON array
 * to a Channel, returning an empty list when there is no token, the status is not 2xx, or anything
 * throws.
 */
package app.hub.api

import app.chat.Channel
import okhttp3.Request
import org.json.JSONArray

class FetchChannels(private val client: HubClient) {
    suspend operator fun invoke(): List<Channel> {
        val jwt = client.token ?: return emptyList()
        return try {
            val resp = client.api.newCall(Request.Builder()
                .url("https://api.forum-hub.example/api/hub/channels").header("Authorization", "Bearer $jwt").build()).execute()
            if (!resp.isSuccessful) { resp.close(); return emptyList() }
            val json = JSONArray(resp.body?.string().orEmpty())
            (0 until json.length()).map { i ->
                val c = json.getJSONObject(i)
                // id and name come from getInt and getString, which throw when absent, so one
                // malformed entry empties the whole result; description falls back to an empty
                // string and type to "text".
                Channel(id = c.getInt("id"), name = c.getString("name"),
                    description = c.optString("description", ""), type = c.optString("type", "text"))
            }
        } catch (e: Exception) { emptyList() }
    }
}
