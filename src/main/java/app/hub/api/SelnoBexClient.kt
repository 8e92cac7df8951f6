/*
 * Talks to the Hub's REST endpoints over OkHttp and turns their JSON into the app's chat, forum,
 * reply and config types. The token is read once at construction through
 * HubTokenStore.withRecovery. The request methods written here return null or false at once when
 * it is missing, and otherwise send it as a bearer header. Each of them switches to
 * Dispatchers.IO, runs its call synchronously and turns exceptions and unsuccessful responses into
 * null or false. Some operations are handed to fetcher classes that receive this client, and the
 * companion parsers build the model objects.
 */
package app.hub.api

import android.content.Context
import app.chat.Author
import app.chat.ChatMessage
import app.chat.ForumThread
import app.chat.Reply2
import app.chat.ThreadWithReplies
import app.net.AuthInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Client for the SelnoBex Hub API. Requests are sent with the stored Hub
 * session token as a bearer token.
 */
class SelnoBexClient(baseClient: OkHttpClient, context: Context) {

    /**
     * Derived with newBuilder, so it shares baseClient's pool and settings while only this
     * client's calls pass through AuthInterceptor.
     */
    val api = baseClient.newBuilder()
        .addInterceptor(AuthInterceptor.create())
        .build()
    val tokenStore = HubTokenStore(context)
    /**
     * Read once when the client is built. If the encrypted store throws, the store is reset and
     * this stays null, so hasToken reports false.
     */
    var token: String? = tokenStore.withRecovery("load", tokenStore::load)

    fun hasToken(): Boolean = token != null

    /** The signed-in profile ([app.hub.LoadAccountEffect]); null on any failure. */
    suspend fun getCurrentProfile(): SelnoBexProfile? = FetchProfile(this)()

    /** A thread with its replies (see [FetchThreadDetail]); null on any failure. */
    suspend fun getThreadDetail(threadId: Int): ThreadWithReplies? = FetchThreadDetail(this, threadId)()

    /**
     * The reply may arrive wrapped as {"reply": {...}} or as the bare object. A missing id or
     * content makes parseReply throw, and the catch turns that into null.
     */
    suspend fun postReply(threadId: Int, content: String, signature: String): Reply2? = withContext(Dispatchers.IO) {
        val tok = token ?: return@withContext null
        try {
            val reqJson = org.json.JSONObject().apply {
                put("content", content)
                put("signature", signature)
            }
            val mediaType = "application/json".toMediaTypeOrNull()
            val reqBody = reqJson.toString().toRequestBody(mediaType)
            val request = Request.Builder()
                .url("https://api.hubservice.example/api/hub/threads/$threadId/reply")
                .header("Authorization", "Bearer $tok")
                .post(reqBody)
                .build()
            val response = api.newCall(request).execute()
            // Closing before returning null releases the connection, because the body is never
            // read on this path.
            if (!response.isSuccessful) { response.close(); null }
            else {
                val bodyStr = response.body?.string() ?: return@withContext null
                val root = org.json.JSONObject(bodyStr)
                val replyObj = root.optJSONObject("reply") ?: root
                parseReply(replyObj)
            }
        } catch (_: Exception) { null }
    }

    suspend fun submitScore(score: Int, distance: Int, coins: Int, livesRemaining: Int): Boolean = withContext(Dispatchers.IO) {
        val tok = token
        if (tok == null) {
            android.util.Log.e("SelnoBex", "submitScore: no token")
            return@withContext false
        }
        // The logged "expected" value is only computed for the log and is neither sent nor
        // checked. With integer division, distance 2350 and coins 4 give 2350/100 + 4*5 = 23 + 20
        // = 43.
        android.util.Log.d("SelnoBex", "submitScore: score=$score distance=$distance coins=$coins lives=$livesRemaining expected=${distance / 100 + coins * 5}")
        try {
            val reqJson = org.json.JSONObject().apply {
                put("score", score)
                put("distance", distance)
                put("coins", coins)
                put("livesRemaining", livesRemaining)
            }
            val mediaType = "application/json".toMediaTypeOrNull()
            val reqBody = reqJson.toString().toRequestBody(mediaType)
            val request = Request.Builder()
                .url("https://api.hubservice.example/api/hub/digirunner/score")
                .header("Authorization", "Bearer $tok")
                .post(reqBody)
                .build()
            val response = api.newCall(request).execute()
            // The body is read before the status is checked, so the log also shows the server's
            // error text for a rejected score.
            val bodyStr = response.body?.string()
            android.util.Log.d("SelnoBex", "submitScore: ${response.code} — ${bodyStr}")
            response.isSuccessful
        } catch (e: Exception) {
            android.util.Log.e("SelnoBex", "submitScore exception: ${e.message}")
            false
        }
    }

    suspend fun sendTip(toHandle: String, amount: Long): Boolean = withContext(Dispatchers.IO) {
        val tok = token ?: return@withContext false
        try {
            val reqJson = org.json.JSONObject().apply {
                put("toHandle", toHandle)
                put("amount", amount)
            }
            val mediaType = "application/json".toMediaTypeOrNull()
            val reqBody = reqJson.toString().toRequestBody(mediaType)
            val request = Request.Builder()
                .url("https://api.hubservice.example/api/hub/tip")
                .header("Authorization", "Bearer $tok")
                .post(reqBody)
                .build()
            val response = api.newCall(request).execute()
            // use closes the response whether the call succeeded or not. Only the status decides
            // the result, and the body is ignored.
            response.use { it.isSuccessful }
        } catch (_: Exception) { false }
    }

    /** Creates a thread in [channelId] (see [PostThread]); null on any failure. */
    suspend fun postThread(channelId: Int, title: String, content: String, signature: String): ForumThread? =
        PostThread(this, channelId, title, content, signature)()

    /** Fee paid by one of the wallet's sent transactions and its size in bytes. */
    data class FeeStats(val txid: String, val fee: Long, val size: Int)

    /** The hub's configuration as far as the app uses it. */
    data class HubConfig(val channelCount: Int)

    /** Reads the hub's channel list; null without a token or on any failure. */
    suspend fun syncConfig(): HubConfig? = withContext(Dispatchers.IO) {
        val tok = token ?: return@withContext null
        try {
            val request = Request.Builder()
                .url("https://api.hubservice.example/api/hub/channels")
                .header("Authorization", "Bearer $tok")
                .build()
            val response = api.newCall(request).execute()
            // channelCount is the length of the top-level JSON array, so [{…},{…},{…}] gives 3. A
            // body that is an object rather than an array throws, and the catch returns null.
            if (!response.isSuccessful) { response.close(); null }
            else HubConfig(JSONArray(response.body?.string() ?: return@withContext null).length())
        } catch (_: Exception) { null }
    }

    /**
     * The parsers are stateless. The two public overloads that take a client ignore it and forward
     * to the private one-argument forms.
     */
    companion object {
    // Static forms the hub fetchers call.
    fun parseMessages(client: SelnoBexClient, arr: JSONArray): List<ChatMessage> = parseMessages(arr)

    fun parseReply(client: SelnoBexClient, obj: JSONObject): Reply2 = parseReply(obj)

    /**
     * A missing content field throws and fails the whole list, while a missing id becomes 0. The
     * time comes from created_at, then timestamp, and otherwise the current time.
     */
    private fun parseMessages(arr: JSONArray): List<ChatMessage> =
        (0 until arr.length()).map { i ->
            val obj = arr.getJSONObject(i)
            ChatMessage(
                id = obj.optInt("id"),
                content = obj.getString("content"),
                author = parseAuthor(obj.optJSONObject("from")),
                timestamp = parseTimestamp(obj.optString("created_at", obj.optString("timestamp", ""))),
                signature = obj.optString("signature", ""),
            )
        }

    /**
     * id and content are required. The author is read from "author", whereas messages read it from
     * "from". created_at is preferred over createdAt.
     */
    private fun parseReply(obj: JSONObject): Reply2 {
        val id = obj.getInt("id")
        val content = obj.getString("content")
        val author = parseAuthor(obj.optJSONObject("author"))
        val upvotes = obj.optInt("upvotes", 0)
        val createdAt = parseTimestamp(obj.optString("created_at", obj.optString("createdAt", "")))
        return Reply2(id, content, author, upvotes, createdAt)
    }

    /** Accepts epoch millis or "yyyy-MM-dd HH:mm:ss" in UTC; falls back to the current time. */
    private fun parseTimestamp(value: String): Long {
        if (value.isBlank()) {
            return System.currentTimeMillis()
        }
        value.toLongOrNull()?.let { return it }
        return try {
            // A fresh formatter on each call keeps SimpleDateFormat, which is not thread-safe,
            // from being shared between IO threads. Numeric strings never reach this point;
            // "1500", for example, is returned as 1500 above.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            format.parse(value)?.time ?: System.currentTimeMillis()
        } catch (e: Exception) {
            System.currentTimeMillis()
        }
    }

    /**
     * id and title are required and throw when absent. Snake_case keys win over camelCase, so
     * {"replyCount":5} gives 5, and a thread with neither key gives 0.
     */
    fun parseThread(obj: JSONObject): ForumThread {
        val id = obj.getInt("id")
        val title = obj.getString("title")
        val content = obj.optString("content", "")
        val author = parseAuthor(obj.optJSONObject("author"))
        val replyCount = obj.optInt("reply_count", obj.optInt("replyCount", 0))
        val upvotes = obj.optInt("upvotes", 0)
        val createdAt = parseTimestamp(obj.optString("created_at", obj.optString("createdAt", "")))
        val updatedAt = parseTimestamp(obj.optString("updated_at", obj.optString("updatedAt", "")))
        return ForumThread(id, title, content, author, replyCount, upvotes, createdAt, updatedAt)
    }

    /**
     * A null object gives Author(null, ""). A missing handle stays null, while a missing address
     * becomes the empty string.
     */
    private fun parseAuthor(obj: JSONObject?): Author {
        val handle: String? = obj?.optString("handle", null)
        val address = obj?.optString("address", "") ?: ""
        return Author(handle, address)
    }
}
}
