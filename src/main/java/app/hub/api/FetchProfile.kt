/*
 * Reads the signed-in user's profile into a SelnoBexProfile, returning null when there is no
 * token, on any error status, or on an exception. Only a 401 also clears the session: the
 * in-memory token, the secure store through withRecovery, and the "dgb_jwt" preference key.
 */
package app.hub.api

import okhttp3.Request
import org.json.JSONObject

class FetchProfile(private val client: HubClient) {
    suspend operator fun invoke(): SelnoBexProfile? {
        val jwt = client.token ?: return null
        return try {
            val resp = client.api.newCall(Request.Builder()
                .url("https://api.forum-hub.example/api/hub/profile").header("Authorization", "Bearer $jwt").build()).execute()
            if (resp.code == 401) {
                resp.close()
                // Session expired: forget the token in memory and in storage.
                client.token = null
                val store = client.tokenStore
                store.withRecovery("clear") { store.clearSecure() }
                // commit writes the removal synchronously before null is returned.
                store.prefs.edit().remove("dgb_jwt").commit()
                null
            }
            else if (!resp.isSuccessful) { resp.close(); null }
            else {
                val json = JSONObject(resp.body?.string().orEmpty())
                // The fields may sit under "profile" or at the top level; tip balance prefers
                // "tip_balance", then "tipBalance", then 0, handle falls back to null, and the
                // remaining ints default to 0.
                val p = json.optJSONObject("profile") ?: json
                SelnoBexProfile(
                    tipBalance = p.optLong("tip_balance", p.optLong("tipBalance", 0)),
                    handle = p.optString("handle", null),
                    address = p.optString("address", ""),
                    bestScore = p.optInt("bestScore"), rank = p.optInt("rank"),
                    gamesPlayed = p.optInt("gamesPlayed"), coins = p.optInt("coins"),
                )
            }
        } catch (e: Exception) { null }
    }
}
