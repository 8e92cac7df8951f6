// Stand-in host: the releases API that the update check reads (api.github.com/repos/{owner}/{repo}/releases). It keeps
// the releases published to it (POST .../releases, newest last) and answers the list (newest first, ?per_page) and
// /latest (the newest that is neither a draft nor a prerelease; 404 when there is none) from them.
package hosts

import org.json.JSONArray
import org.json.JSONObject

object ReleasesHost {
    const val HOST = "api.github.com"

    private val releases = mutableListOf<JSONObject>()

    /** Starts the server (once) and maps [HOST] to it. */
    fun start(): LocalServer {
        val server = StandIns.server("releases") {
            LocalServer()
                .route("POST", "/repos/([^/]+)/([^/]+)/releases") { call -> LocalServer.json(publish(call).toString(), 201) }
                .route("GET", "/repos/([^/]+)/([^/]+)/releases") { call ->
                    val count = call.query["per_page"]?.toIntOrNull() ?: 30
                    LocalServer.json(JSONArray(of(call).reversed().take(count)).toString())
                }
                .route("GET", "/repos/([^/]+)/([^/]+)/releases/latest") { call ->
                    of(call).lastOrNull { !it.optBoolean("draft") && !it.optBoolean("prerelease") }
                        ?.let { LocalServer.json(it.toString()) } ?: LocalServer.json("""{"message":"Not Found"}""", 404)
                }
        }
        HostMap.map(HOST, server.url)
        return server
    }

    private fun of(call: LocalServer.Call): List<JSONObject> =
        synchronized(releases) { releases.filter { it.getString("repo") == call.groups.joinToString("/") } }

    private fun publish(call: LocalServer.Call): JSONObject {
        val posted = JSONObject(call.body)
        val repo = call.groups.joinToString("/")
        val tag = posted.getString("tag_name")
        val release = JSONObject()
            .put("repo", repo)
            .put("tag_name", tag)
            .put("name", posted.optString("name", tag))
            .put("body", posted.optString("body", ""))
            .put("draft", posted.optBoolean("draft", false))
            .put("prerelease", posted.optBoolean("prerelease", false))
            .put("html_url", "https://github.com/$repo/releases/tag/$tag")
            .put("assets", JSONArray((posted.optJSONArray("assets") ?: JSONArray()).let { names ->
                (0 until names.length()).map { i ->
                    val name = names.getString(i)
                    JSONObject().put("name", name).put("browser_download_url", "https://github.com/$repo/releases/download/$tag/$name")
                }
            }))
        synchronized(releases) { releases += release }
        return release
    }
}
