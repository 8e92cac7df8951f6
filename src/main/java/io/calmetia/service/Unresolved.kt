package io.calmetia.service

/** No IPv4 address could be obtained for a host; [reason] is the
 * exception message or "no IPv4 address". */
internal data class Unresolved(val reason: String?) : ResolveResult()
