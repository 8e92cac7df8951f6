package app.icons

import net.velbevan.CustomNode

/** R8-merged base (app.chain.ScopeHolder extends it); its static parseCustomNode reads an own node's `host[:port]`. */
open class HostPortParser {
    companion object {
        /**
         * `host` or `host:port` (a hostname or IPv4 address; IPv6 is not accepted); [defaultPort]
         * (12024 mainnet, 12033 testnet) when no port is given. Null when the text is not usable.
         */
        @JvmStatic
        fun parseCustomNode(defaultPort: Int, raw: String): CustomNode? {
            val s = raw.trim()
            if (s.isEmpty() || s.count { it == ':' } > 1) return null
            val host = s.substringBefore(':')
            if (host.isEmpty() || !host.all { it.isLetterOrDigit() || it == '.' || it == '-' }) return null
            val port = if (':' in s) s.substringAfter(':').toIntOrNull() ?: return null else defaultPort
            if (port !in 1..65535) return null
            return CustomNode(host, port)
        }
    }
}
