package io.calmetia.service

/** A host resolved to the IPv4 address [ipv4]. */
internal data class Address(val ipv4: String) : ResolveResult()
