package app.node

/** One output of a transaction ([ChainReconciler.assessOutpoints]). */
data class Outpoint(val txid: String, val vout: Int)

/** The wallet's spendable coins missing from a list of outpoints: how many and their value. */
data class UnlistedSpendable(val count: Int, val total: Long)

/** The indexer client ([ChainReconciler]'s registrar) keeps no confirmation threshold: there is nothing to set. */
internal fun app.selnobex.asset.TxClient.setConfirmationThreshold(requireConfirmed: Boolean) = Unit
