package app.ui.wallet

import app.wallet2.AssetRiskCode

/** The transaction was refused for [reason]; [limit] is set when a limit applies. */
data class Refused(
    val reason: AssetRiskCode,
    val limit: Long?,
) : StepNext()
