// Stand-in host: the hub (SelnoBex) server, REST and WebSocket on one LocalServer, for both hub hosts the code names
// (api.forum-hub.example, api.hubservice.example; HostMap sends them here). It keeps channels, threads, replies, chat
// messages, handles, tips and game scores in memory, issues Digi-ID login challenges and session tokens, and checks
// each Digi-ID signature against the address it names and each signed post against its session's signing address.
// A Digi-ID site's login (/site/login, /site/callback) is a route of the same server.
package hosts

import corelib.Net
import java.security.SecureRandom
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.MockResponse
import org.bitcoinj.base.ScriptType
import org.bitcoinj.base.Sha256Hash
import org.bitcoinj.base.VarInt
import org.bitcoinj.crypto.ECKey
import org.json.JSONArray
import org.json.JSONObject

object HubHost {
    const val FORUM_HOST = "api.forum-hub.example"
    const val SERVICE_HOST = "api.hubservice.example"

    /** The program's preference (file "dgb_selnobex") holding the live-chat WebSocket URL. */
    const val WS_URL_PREF = "hub_ws_url"

    class Profile(val address: String) {
        var handle: String? = null
        var tipBalance = 0L
        /** Address of the key that signs this user's posts, fixed by the first signed post. */
        var signingAddress: String? = null
    }

    class Post(val id: Int, val channelId: Int, val title: String, val content: String, val author: Profile, val signature: String) {
        val createdAt = System.currentTimeMillis()
        val replies = CopyOnWriteArrayList<Post>()
    }

    class Score(val profile: Profile, val score: Int, val distance: Int, val coins: Int) {
        val createdAt = System.currentTimeMillis()
    }

    private val random = SecureRandom()
    private var nextId = 1
    private val channels = linkedMapOf(1 to "General", 2 to "Trading", 6 to "Announcements", 7 to "Proposals", 8 to "Support")
    private val nonces = ConcurrentHashMap.newKeySet<String>()
    private val sessions = ConcurrentHashMap<String, Profile>()
    private val profiles = ConcurrentHashMap<String, Profile>()
    val threads = CopyOnWriteArrayList<Post>()
    val messages = CopyOnWriteArrayList<Post>()
    val scores = CopyOnWriteArrayList<Score>()
    /** Addresses signed in to the Digi-ID test site. */
    val siteLogins = CopyOnWriteArrayList<String>()
    private val sockets = ConcurrentHashMap<WebSocket, MutableSet<Int>>()
    private val socketOwners = ConcurrentHashMap<WebSocket, String>()

    /** The chat channels each open socket of the user at [address] has joined. */
    fun joined(address: String): List<Set<Int>> = sockets.filterKeys { socketOwners[it] == address }.values.toList()

    /** The running hub server (one per process). */
    fun server(): LocalServer = StandIns.server("hub") { routes(LocalServer()) }

    /** Starts the server and points the program at it: both hub hosts, and the WebSocket preference. */
    fun start(context: android.content.Context) {
        val url = server().url
        HostMap.map(FORUM_HOST, url)
        HostMap.map(SERVICE_HOST, url)
        context.getSharedPreferences("dgb_selnobex", 0).edit().putString(WS_URL_PREF, url.replace("http", "ws") + "/api/hub/ws").commit()
    }

    private fun nonce(): String = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    /** A new Digi-ID challenge URI for the hub's own callback. */
    fun loginUri(): String = "jalvinix://$FORUM_HOST/api/auth/jalvinix/callback?x=${nonce().also(nonces::add)}"

    /** A new Digi-ID challenge URI for the site's callback on this server (plain http: u=1). */
    fun siteLoginUri(): String =
        "jalvinix://${server().url.removePrefix("http://")}/site/callback?x=${nonce().also(nonces::add)}&u=1"

    /** The addresses (legacy or bech32, either network) of the key that made [signature] over [message]; empty when none. */
    fun signers(message: String, signature: String): List<String> = runCatching {
        val sig = Base64.getDecoder().decode(signature)
        val header = sig[0].toInt()
        if (sig.size != 65 || header !in 31..34 && header !in 39..42) return emptyList()
        val prefix = "DigiByte Signed Message:\n".toByteArray(StandardCharsets.UTF_8)
        val body = message.toByteArray(StandardCharsets.UTF_8)
        val hash = Sha256Hash.twiceOf(VarInt.of(prefix.size.toLong()).serialize() + prefix + VarInt.of(body.size.toLong()).serialize() + body)
        val ecdsa = ECKey.ECDSASignature(java.math.BigInteger(1, sig.copyOfRange(1, 33)), java.math.BigInteger(1, sig.copyOfRange(33, 65)))
        val key = ECKey.recoverFromSignature((header - 27) and 3, ecdsa, hash, true) ?: return emptyList()
        val type = if (header >= 39) ScriptType.P2WPKH else ScriptType.P2PKH
        listOf(Net.MAIN, Net.TEST).map { key.toAddress(type, it).toString() }
    }.getOrDefault(emptyList())

    /** True when [signature] over [message] is by [profile]'s signing key (the first signed post sets it). */
    @Synchronized
    private fun signedBy(profile: Profile, message: String, signature: String): Boolean {
        val signers = signers(message, signature)
        if (signers.isEmpty()) return false
        val pinned = profile.signingAddress ?: signers.first().also { profile.signingAddress = it }
        return pinned in signers
    }

    /** Checks a Digi-ID login: a challenge of this server, used once, signed by the named address. */
    private fun checkLogin(body: JSONObject): String? {
        val uri = body.optString("uri")
        val address = body.optString("address")
        val nonce = uri.substringAfter("?x=", "").substringBefore('&')
        if (address.isEmpty() || address !in signers(uri, body.optString("signature"))) return null
        return if (nonces.remove(nonce)) address else null
    }

    private fun session(call: LocalServer.Call): Profile? =
        call.headers["Authorization"]?.removePrefix("Bearer ")?.let { sessions[it] }

    /** A user as posts and profiles name it; no "handle" key while the user has none (the client reads an absent one as none). */
    private fun author(p: Profile) = JSONObject().put("handle", p.handle as Any?).put("address", p.address)

    private fun json(p: Post) = JSONObject().put("id", p.id).put("channelId", p.channelId).put("title", p.title)
        .put("content", p.content).put("author", author(p.author)).put("from", author(p.author)).put("signature", p.signature)
        .put("reply_count", p.replies.size).put("upvotes", 0).put("created_at", p.createdAt.toString())
        .put("updated_at", (p.replies.lastOrNull()?.createdAt ?: p.createdAt).toString())

    @Synchronized
    private fun newId() = nextId++

    private fun authed(handler: (LocalServer.Call, Profile) -> MockResponse): (LocalServer.Call) -> MockResponse =
        { call -> session(call)?.let { handler(call, it) } ?: LocalServer.text(401, "not signed in") }

    private fun routes(s: LocalServer): LocalServer = s
        .route("GET", "/api/auth/jalvinix/uri") { LocalServer.text(200, loginUri()) }
        .route("POST", "/api/auth/jalvinix/callback") { call ->
            val address = checkLogin(JSONObject(call.body)) ?: return@route LocalServer.text(403, "bad signature")
            val token = nonce() + nonce()
            sessions[token] = profiles.getOrPut(address) { Profile(address) }
            LocalServer.json(JSONObject().put("sessionToken", token).toString())
        }
        .route("GET", "/site/login") { LocalServer.text(200, siteLoginUri()) }
        .route("POST", "/site/callback") { call ->
            val address = checkLogin(JSONObject(call.body)) ?: return@route LocalServer.text(403, "bad signature")
            siteLogins += address
            LocalServer.json("{}")
        }
        .route("GET", "/api/hub/channels", authed { _, _ ->
            // The chat's channels: the forum's (6-8) are the app's own fixed list.
            LocalServer.json(JSONArray(channels.filterKeys { it < 6 }.map { (id, name) ->
                JSONObject().put("id", id).put("name", name).put("type", "text")
            }).toString())
        })
        .route("GET", "/api/hub/channels/(\\d+)/messages", authed { call, _ ->
            val before = call.query["before"]?.toLongOrNull() ?: Long.MAX_VALUE
            val list = messages.filter { it.channelId == call.groups[0].toInt() && it.createdAt < before }
                .sortedByDescending { it.createdAt }.take(call.query["limit"]?.toIntOrNull() ?: 50)
            LocalServer.json(JSONObject().put("messages", JSONArray(list.map(::json))).toString())
        })
        .route("GET", "/api/hub/threads", authed { call, _ ->
            val page = (call.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
            val list = threads.filter { it.channelId == call.query["channelId"]?.toIntOrNull() }.sortedByDescending { it.id }
                .drop((page - 1) * 20).take(20)
            LocalServer.json(JSONObject().put("threads", JSONArray(list.map(::json))).toString())
        })
        .route("POST", "/api/hub/threads", authed { call, me ->
            val body = JSONObject(call.body)
            val title = body.optString("title").trim()
            val content = body.optString("content").trim()
            if (title.isEmpty() || content.isEmpty() || body.optInt("channelId") !in channels) return@authed LocalServer.text(400, "empty post")
            if (!signedBy(me, "${body.optString("title")}\n${body.optString("content")}", body.optString("signature")))
                return@authed LocalServer.text(403, "bad signature")
            val post = Post(newId(), body.optInt("channelId"), title, content, me, body.optString("signature"))
            threads += post
            LocalServer.json(JSONObject().put("thread", json(post)).toString())
        })
        .route("GET", "/api/hub/threads/(\\d+)", authed { call, _ ->
            val post = threads.firstOrNull { it.id == call.groups[0].toInt() } ?: return@authed LocalServer.text(404, "no thread")
            LocalServer.json(JSONObject().put("thread", json(post)).put("replies", JSONArray(post.replies.map(::json))).toString())
        })
        .route("POST", "/api/hub/threads/(\\d+)/reply", authed { call, me ->
            val post = threads.firstOrNull { it.id == call.groups[0].toInt() } ?: return@authed LocalServer.text(404, "no thread")
            val body = JSONObject(call.body)
            val content = body.optString("content")
            if (content.isBlank()) return@authed LocalServer.text(400, "empty post")
            if (!signedBy(me, content, body.optString("signature"))) return@authed LocalServer.text(403, "bad signature")
            val reply = Post(newId(), post.channelId, "", content.trim(), me, body.optString("signature"))
            post.replies += reply
            LocalServer.json(JSONObject().put("reply", json(reply)).toString())
        })
        .route("GET", "/api/hub/profile", authed { _, me ->
            // The game's figures from the scores kept: best, rank among the players' bests, rounds, coins.
            val mine = scores.filter { it.profile === me }
            val best = mine.maxOfOrNull { it.score }
            val rank = if (best == null) 0 else 1 + scores.groupBy { it.profile }.values.count { s -> s.maxOf { it.score } > best }
            LocalServer.json(JSONObject().put("profile", author(me).put("tip_balance", me.tipBalance).put("bestScore", best ?: 0)
                .put("rank", rank).put("gamesPlayed", mine.size).put("coins", mine.sumOf { it.coins })).toString())
        })
        .route("POST", "/api/hub/profile/handle", authed { call, me ->
            val handle = JSONObject(call.body).optString("handle")
            synchronized(this) {
                when {
                    !handle.matches(Regex("[a-zA-Z0-9_]{3,20}")) -> LocalServer.text(400, "bad handle")
                    profiles.values.any { it !== me && it.handle.equals(handle, ignoreCase = true) } -> LocalServer.text(409, "handle taken")
                    else -> { me.handle = handle; LocalServer.json("{}") }
                }
            }
        })
        .route("POST", "/api/hub/tip", authed { call, me ->
            val body = JSONObject(call.body)
            val amount = body.optLong("amount")
            // The recipient is named by handle, or by wallet address (the tip sheet sends the author's address).
            val to = profiles.values.firstOrNull { it.handle == body.optString("toHandle") || it.address == body.optString("toHandle") }
            if (to == null || to === me || amount <= 0) return@authed LocalServer.text(400, "no such recipient")
            synchronized(this) { to.tipBalance += amount }
            LocalServer.json("{}")
        })
        .route("POST", "/api/hub/digirunner/score", authed { call, me ->
            val body = JSONObject(call.body)
            scores += Score(me, body.optInt("score"), body.optInt("distance"), body.optInt("coins"))
            LocalServer.json("{}")
        })
        .route("GET", "/api/hub/digirunner/leaderboard", authed { call, _ ->
            val since = System.currentTimeMillis() - when (call.query["period"]) {
                "daily" -> 86_400_000L; "weekly" -> 7 * 86_400_000L; else -> Long.MAX_VALUE / 2
            }
            val list = scores.filter { it.createdAt >= since }.sortedByDescending { it.score }.take(call.query["limit"]?.toIntOrNull() ?: 10)
            LocalServer.json(JSONObject().put("leaderboard", JSONArray(list.mapIndexed { i, e ->
                JSONObject().put("rank", i + 1).put("handle", e.profile.handle ?: "Anonymous").put("score", e.score)
                    .put("distance", e.distance).put("coins", e.coins).put("createdAt", e.createdAt)
            })).toString())
        })
        .route("GET", "/api/hub/ws", authed { _, me -> LocalServer.webSocket(ChatSocket(me)) })

    /** One chat connection: join and leave a channel, signed messages stored and passed to the channel's members. */
    private class ChatSocket(val me: Profile) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
            sockets[webSocket] = ConcurrentHashMap.newKeySet()
            socketOwners[webSocket] = me.address
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            val msg = runCatching { JSONObject(text) }.getOrNull() ?: return
            val joined = sockets[webSocket] ?: return
            val channelId = msg.optInt("channelId")
            when (msg.optString("type")) {
                "join" -> joined += channelId
                "leave" -> joined -= channelId
                "message" -> {
                    val content = msg.optString("content")
                    if (content.isBlank() || channelId !in channels || !signedBy(me, content, msg.optString("signature"))) {
                        webSocket.send(JSONObject().put("type", "error").put("message", "refused").toString())
                        return
                    }
                    val post = Post(newId(), channelId, "", content, me, msg.optString("signature"))
                    messages += post
                    val out = JSONObject().put("type", "message").put("message", json(post)).toString()
                    sockets.forEach { (socket, channelsOf) -> if (channelId in channelsOf) socket.send(out) }
                }
            }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { sockets.remove(webSocket) }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: okhttp3.Response?) { sockets.remove(webSocket) }
    }
}
