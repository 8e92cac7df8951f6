package app.chain

/**
 * A scan's state as it runs: Scanning with its progress, then Done with the results or Failed.
 */
sealed class ScanResult
