package app.ui.wallet

/** The asset send screen's state: [ScreenIdle], or the outcome of a send ([Success], [Failure], [Refused]). */
sealed class StepNext

/** No send under way. */
data object ScreenIdle : StepNext()
