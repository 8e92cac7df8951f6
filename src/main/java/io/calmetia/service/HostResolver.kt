package io.calmetia.service

import java.net.Inet4Address
import java.net.InetAddress

/**
 * Converts a host string into a [ResolveResult].
 *
 * Priority:
 *  1. Literal IPv4 — strict dotted-decimal check (no InetAddress call).
 *  2. System DNS via [InetAddress.getAllByName], unless the lookup is skipped.
 */
internal object HostResolver {

    /** Resolve [host] to a [ResolveResult].
     *
     * A literal IPv4 gives [Address] with the normalized octets. Otherwise,
     * with [skipLookup] set, gives [NoResult]; else the first
     * IPv4 address from system DNS, or [Unresolved] on any failure. */
    @JvmStatic
    fun resolveHost(host: String, skipLookup: Boolean): ResolveResult {
        // Literal-IPv4 fast path — pure string-parse, no InetAddress.
        val literal = run {
            val parts = host.trim().split('.')
            if (parts.size != 4) return@run null
            parts.map { part ->
                if (part.isEmpty() || part.length > 3 || !part.all { it in '0'..'9' }) return@run null
                // An octet such as "256" fails the range check and the host is not a literal.
                part.toInt().takeIf { it in 0..255 } ?: return@run null
            }.joinToString(".")
        }
        // A literal gives an address even when skipLookup is set.
        literal?.let { return Address(it) }

        // System DNS — the InetAddress.getAllByName call blocks.
        if (skipLookup) return NoResult

        return try {
            // IPv6 results are ignored.
            val addr = InetAddress.getAllByName(host).asList()
                .firstOrNull { it is Inet4Address }
                ?: return Unresolved("no IPv4 address")
            Address(addr.hostAddress ?: return Unresolved("no IPv4 address"))
        } catch (e: Exception) {
            // A null message falls back to the exception's simple class name.
            Unresolved(e.message ?: e.javaClass.simpleName)
        }
    }
}
