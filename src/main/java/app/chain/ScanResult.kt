package app.chain

/**
 * A scan's state as it runs: idle (ZeroFeePolicy), Scanning with its progress, then Done with the results or Failed.
 */
abstract class ScanResult
