package app.settings

/** One read of the compact-filter scan ledger: blocks scanned, blocks known, holes, abandoned. */
data class StatsSnapshot(val scanned: Long, val known: Long, val holes: Long, val abandoned: Long)
