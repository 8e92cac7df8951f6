package app.remote

/** Fetches raw bytes (e.g. a serialized transaction) by key from a remote source; null when it has none. */
fun interface RawFetcher {
    suspend fun fetch(key: String): ByteArray?
}
