/*
 * Passes input to services.stringStore.store and returns its result.
 */
package app.recovery

private class StoreStringJob(
    private val input: String,
    private val services: RecoveryViewModel,
) {
    suspend fun run(): Any? = services.stringStore.store(input)
}
