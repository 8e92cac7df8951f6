/*
 * Passes the UTXO's txid and vout to resolveLocked on the scanner's hop resolver and returns the
 * result.
 */
package app.node

internal suspend fun checkRemainderCoroutine(
    scanner: WalletScanner,
    utxo: UtxoEntry,
): Any? = scanner.hopResolver.value.resolveLocked(
    utxo.txid,
    utxo.vout,
)
