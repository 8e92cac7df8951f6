package sync

/** What a filter-chain reset drops: the filter chain itself, and whether the lowest needed height restarts. */
data class FilterReset(val dropsFilterChain: Boolean, val clearsLowestNeeded: Boolean)
