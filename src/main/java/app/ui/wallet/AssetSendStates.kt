package app.ui.wallet

import java.math.BigDecimal

// The names the tree's asset send screen (AssetTransactionScreen.kt) gives the send states of StepNext.

typealias SendIdle = ScreenIdle
typealias SendSucceeded = Success
typealias SendError = Failure

/** A refusal; its reason's ordinal picks the message, [requiredAmount] is the limit it names. */
typealias SendFailed = Refused

val Refused.requiredAmount: Long? get() = limit

/** The confirmed transfer is being signed and broadcast. */
data object SendInProgress : StepNext()

/** A planned send awaiting confirmation: [fee] is what the plan pays at [feeRate] (per kB). */
class PendingSend(val assetId: String, val address: String, val amount: Long, val decimals: Int, val fee: Long, val feeRate: Long)

/** The plan's sats: the recipient's marker output, the asset change's marker output and the network fee. */
data class TxSuccess(val baseFee: Long, val serviceFee: Long, val networkFee: Long)

/** The breakdown planned for [pending]. */
class FeeQuote(val pending: PendingSend, val breakdown: TxSuccess)

sealed class FeeStatus
data object FeeOk : FeeStatus()
data object FeeWarning : FeeStatus()
data object FeeInvalid : FeeStatus()

/** [text] in base units at [decimals] places; null when it is no number or has more places. */
fun parseAmountUnits(decimals: Int, text: String): Long? =
    runCatching { BigDecimal(text.trim()).movePointRight(decimals).longValueExact() }.getOrNull()
