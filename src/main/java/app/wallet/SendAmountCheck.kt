package app.wallet

/** The send screen's amount check ([app.ui.wallet.ReplyTimeoutCalculator] kind 3): fine, missing, or below the minimum. */
sealed class SendAmountCheck

data object SendAmountCheckOk : SendAmountCheck()

data object SendAmountCheckMissing : SendAmountCheck()

data object SendAmountCheckTooLow : SendAmountCheck()
