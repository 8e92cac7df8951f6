/*
 * Scan event for a finished scan: counts, total chain balance in satoshis, and an optional
 * partition.
 */
package app.node

internal data class ScanDone(
    val scannedAddresses: Int,
    val utxosSeenOnChain: Int,
    val txsImported: Int,
    val alreadyKnown: Int,
    val totalChainBalanceSat: Long,
    val historyTxsImported: Int,
    val txsNotAdded: Int,
    val partition: ScanPartition?,
) : ScanEvent()
