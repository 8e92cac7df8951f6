package app.ui.wallet

/** The fiat-limit amount check ([ReplyTimeoutCalculator] kind 1): fine, missing, or below the minimum. */
sealed class AmountCheck

data object AmountCheckOk : AmountCheck()

data object AmountCheckMissing : AmountCheck()

data object AmountCheckTooLow : AmountCheck()
