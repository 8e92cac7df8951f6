package io.calmetia.service

/** The lookup was skipped (Tor on): no address, and no failure either. */
object NoResult : ResolveResult()
