/*
 * Delegates scanning of a seed to the scanner's scan service.
 */
package app.recovery

internal suspend fun SeedScanRequest(scanner: RecoveryViewModel, seed: ByteArray) =
    scanner.scanService.scan(seed)
