package app.ui.wallet

/** The transaction was committed as [txid]. */
data class Success(val txid: String) : StepNext()
