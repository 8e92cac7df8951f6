/*
 * Passes input to services.fetcher.fetch and returns whatever it yields.
 */
package app.recovery

private class FetchStringJob(
    private val input: String,
    private val services: RecoveryViewModel,
) {
    suspend fun run(): Any? = services.fetcher.fetch(input)
}
