// Stand-in hosts: where the code names an outside host (api.forum-hub.example, api.github.com ...), the URL in the code
// stays and a run maps the host to a local stand-in server. The setting is the system property "calmetia.hosts",
// "host=http://127.0.0.1:port,host2=...", read on each request; unset, nothing is rewritten.
package hosts

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor

object HostMap {
    const val PROPERTY = "calmetia.hosts"

    /** Maps [host] to [baseUrl] for this run (the same as adding it to the system property). */
    @Synchronized
    fun map(host: String, baseUrl: String) {
        val entries = current().toMutableMap().apply { put(host, baseUrl) }
        System.setProperty(PROPERTY, entries.entries.joinToString(",") { "${it.key}=${it.value}" })
    }

    fun current(): Map<String, String> = System.getProperty(PROPERTY).orEmpty().split(',')
        .mapNotNull { entry -> entry.split('=', limit = 2).takeIf { it.size == 2 }?.let { it[0].trim() to it[1].trim() } }
        .toMap()

    /** Sends a request for a mapped host to its local server, keeping path and query. */
    val interceptor = Interceptor { chain ->
        val request = chain.request()
        val target = current()[request.url.host]?.toHttpUrl()
        if (target == null) chain.proceed(request)
        else chain.proceed(request.newBuilder().url(request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()).build())
    }
}
