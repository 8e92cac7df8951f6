package app.metadata

import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.ByteArrayOutputStream
import java.io.InputStream

/**
 * Reads IPFS content (asset metadata JSON, images) through HTTP gateways. The code names no gateway:
 * [gateways] is a setting read on each request (base URLs, tried in order). A reference that is already an http(s) URL is
 * read as is; "ipfs://<cid>/path" and a bare CID go through the gateways as "<gateway>/ipfs/<cid>".
 */
class IpfsClient(
    private val client: OkHttpClient,
    private val setting: () -> List<String>,
) {
    constructor(client: OkHttpClient, gateways: List<String> = emptyList()) : this(client, { gateways })

    val gateways: List<String> get() = setting()

    /** The bytes behind [ref], or null when no source answers with a body. */
    fun fetch(ref: String): ByteArray? {
        val trimmed = ref.trim()
        if (trimmed.isEmpty()) return null
        if (trimmed.startsWith("http://") || trimmed.startsWith("https://")) return get(trimmed)
        val path = trimmed.removePrefix("ipfs://").removePrefix("ipfs/").trimStart('/')
        for (gateway in gateways) {
            get("${gateway.trimEnd('/')}/ipfs/$path")?.let { return it }
        }
        return null
    }

    private fun get(url: String): ByteArray? = try {
        client.newCall(Request.Builder().url(url).build()).execute().use { resp ->
            if (resp.isSuccessful) resp.body?.byteStream()?.let { readCapped(it) } else null
        }
    } catch (e: Exception) {
        Log.w("IpfsClient", "GET failed: ${e.javaClass.simpleName}")
        null
    }

    private fun readCapped(input: InputStream): ByteArray? {
        val out = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        while (true) {
            val n = input.read(buf)
            if (n < 0) return out.toByteArray()
            if (out.size() + n > MAX_BYTES) return null
            out.write(buf, 0, n)
        }
    }

    private companion object {
        const val MAX_BYTES = 10 * 1024 * 1024
    }
}
