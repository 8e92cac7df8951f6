// Stand-in hosts: the one small server that every local stand-in server (price source, asset indexer, IPFS gateway,
// node HTTP API, releases API, hub REST and WebSocket) is built on. It listens on 127.0.0.1 only; each stand-in
// registers its routes and answers from state it keeps.
package hosts

import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.Headers
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

class LocalServer {
    /** One request as a route sees it: [groups] are the route pattern's capture groups. */
    class Call(val method: String, val path: String, val query: Map<String, String>, val headers: Headers, val body: String, val groups: List<String>)

    private class Route(val method: String, val pattern: Regex, val handler: (Call) -> MockResponse)

    private val routes = CopyOnWriteArrayList<Route>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl ?: return text(400, "no url")
                val path = url.encodedPath
                for (route in routes) {
                    if (route.method != "*" && route.method != request.method) continue
                    val match = route.pattern.matchEntire(path) ?: continue
                    val query = url.queryParameterNames.associateWith { url.queryParameter(it) ?: "" }
                    val call = Call(request.method ?: "GET", path, query, request.headers, request.body.readUtf8(), match.groupValues.drop(1))
                    return runCatching { route.handler(call) }.getOrElse { text(500, it.toString()) }
                }
                return text(404, "no route for ${request.method} $path")
            }
        }
    }

    /** Adds a route: [method] ("GET", "POST", or "*"), [path] a regular expression the whole path must match. */
    fun route(method: String, path: String, handler: (Call) -> MockResponse): LocalServer {
        routes += Route(method, Regex(path), handler)
        return this
    }

    fun start(): LocalServer {
        server.start(InetAddress.getByName("127.0.0.1"), 0)
        return this
    }

    /** The base URL, such as http://127.0.0.1:40123 (no trailing slash). */
    val url: String get() = server.url("/").toString().removeSuffix("/")

    fun shutdown() = server.shutdown()

    companion object {
        fun json(body: String, status: Int = 200): MockResponse =
            MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body)

        fun text(status: Int, body: String = ""): MockResponse =
            MockResponse().setResponseCode(status).setHeader("Content-Type", "text/plain").setBody(body)

        fun bytes(body: ByteArray, contentType: String): MockResponse =
            MockResponse().setHeader("Content-Type", contentType).setBody(okio.Buffer().write(body))

        /** Upgrades the request to a WebSocket that [listener] serves. */
        fun webSocket(listener: WebSocketListener): MockResponse = MockResponse().withWebSocketUpgrade(listener)
    }
}
