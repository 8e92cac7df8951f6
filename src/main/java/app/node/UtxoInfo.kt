package app.node

/** The reconcile API's name for a chain UTXO. */
internal typealias UtxoInfo = UtxoEntry
