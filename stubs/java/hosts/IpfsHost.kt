// Stand-in host: an IPFS gateway on 127.0.0.1. It serves "/ipfs/<cid>[/path]" from the content pinned to it ([add]),
// each named by the CIDv1 (raw, sha2-256) of its bytes, the form an issuance's metadata hash names.
package hosts

import java.security.MessageDigest
import java.util.concurrent.ConcurrentHashMap

object IpfsHost {
    private val pinned = ConcurrentHashMap<String, ByteArray>()

    val server: LocalServer
        get() = StandIns.server("ipfs") {
            LocalServer().route("GET", "/ipfs/([^/]+)(/.*)?") { call ->
                pinned[call.groups[0]]?.let { LocalServer.bytes(it, "application/octet-stream") } ?: LocalServer.text(404, "not pinned")
            }
        }

    /** Pins [bytes]; returns their sha-256 and their CID. */
    fun add(bytes: ByteArray): Pair<ByteArray, String> {
        val sha = MessageDigest.getInstance("SHA-256").digest(bytes)
        val cid = cid(sha)
        pinned[cid] = bytes
        return sha to cid
    }

    /** The pinned bytes named [cid], or null. */
    fun fetch(cid: String): ByteArray? = pinned[cid]

    /** "b" + base32 (lower case, unpadded) of 0x01 0x55 0x12 0x20 and the digest. */
    private fun cid(sha256: ByteArray): String {
        val out = StringBuilder("b")
        var buffer = 0
        var bits = 0
        for (b in byteArrayOf(0x01, 0x55, 0x12, 0x20) + sha256) {
            buffer = (buffer shl 8) or (b.toInt() and 0xFF)
            bits += 8
            while (bits >= 5) {
                out.append("abcdefghijklmnopqrstuvwxyz234567"[(buffer shr (bits - 5)) and 31])
                bits -= 5
            }
        }
        if (bits > 0) out.append("abcdefghijklmnopqrstuvwxyz234567"[(buffer shl (5 - bits)) and 31])
        return out.toString()
    }
}
