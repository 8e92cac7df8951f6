package app.wallet.asset

/** The indexer could not confirm the asset inputs the send would spend. */
data object IndexerUnconfirmed : SelectionResult
