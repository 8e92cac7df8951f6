package app.ui.wallet

/** The transaction failed with [message]. */
data class Failure(val message: String) : StepNext()
