/*
 * Fetches leaderboard entries for the given period and limit, both placed straight into the query
 * string, and reads the array under "leaderboard" in the JSON object reply, turning each element
 * into a LeaderboardEntry; a missing token, a non-2xx status, an absent array or any exception
 * yields an empty list.
 */
package app.hub.api

import app.chat.LeaderboardEntry
import okhttp3.Request
import org.json.JSONObject

class FetchLeaderboard(
    private val client: HubClient,
    private val period: String,
    private val limit: Int,
) {
    suspend operator fun invoke(): List<LeaderboardEntry> {
        val jwt = client.token ?: return emptyList()
        return try {
            val resp = client.api.newCall(Request.Builder()
                .url("https://api.forum-hub.example/api/hub/digirunner/leaderboard?period=$period&limit=$limit")
                .header("Authorization", "Bearer $jwt").build()).execute()
            if (!resp.isSuccessful) { resp.close(); return emptyList() }
            val arr = JSONObject(resp.body?.string().orEmpty()).optJSONArray("leaderboard") ?: return emptyList()
            (0 until arr.length()).map { i ->
                val e = arr.getJSONObject(i)
                // A missing rank falls back to the position plus one, so the third element without
                // one gets rank 3; score is required, so one entry without it makes getInt throw
                // and empties the list, while the other fields default to "Anonymous" or 0.
                LeaderboardEntry(rank = e.optInt("rank", i + 1), handle = e.optString("handle", "Anonymous"),
                    score = e.getInt("score"), distance = e.optInt("distance", 0),
                    coins = e.optInt("coins", 0), createdAt = e.optLong("createdAt", 0))
            }
        } catch (e: Exception) { emptyList() }
    }
}
