package app.ui.wallet

import android.content.Context
import app.data.WalletRepository
import app.uri.ApprovalGate
import app.uri.AssetMetadata
import app.uri.AssetSummary
import app.wallet2.SendResult
import kotlinx.coroutines.CoroutineScope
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

/**
 * A planned send awaiting confirmation: the request the plan was made for ([AssetSummary]: the address in its name,
 * the units, the asset's decimals, the fee rate per kB, and the fee the plan pays, the ceiling the send re-checks).
 */
typealias PendingSend = AssetSummary

val AssetSummary.address: String get() = name.orEmpty()
val AssetSummary.amount: Long get() = createdTime
val AssetSummary.decimals: Int get() = index
val AssetSummary.valueYear: Int get() = index
val AssetSummary.feeRate: Long get() = quantity
val AssetSummary.fee: Long get() = balance

/** The plan's sats: the recipient's marker output, the asset change's marker output and the network fee. */
data class TxSuccess(val rgbSats: Long, val changeSats: Long, val feeSats: Long) {
    val baseFee get() = rgbSats
    val serviceFee get() = changeSats
    val networkFee get() = feeSats
}

/** The planned request and its breakdown, as PlanLoader publishes them. */
typealias PendingTransfer = FeeQuote

// The approval gate as PlanLoader reads it: a consumed gate is closed; it holds the planned request.
val ApprovalGate.isClosed: Boolean get() = consumed
val ApprovalGate.mutableAsset get() = pendingRequest
val ApprovalGate.asset get() = state

/** The decimals of an asset's units, under ConfirmApprovalCoroutine's name. */
val AssetMetadata.digits: Int get() = decimals

// The checks' refusals of ConfirmApprovalCoroutine: a failure card with its message, a rule refusal with its code.
typealias InvalidInputEvent = Failure
typealias RuleBoundEvent = Refused

/** The quantity field's check; QuantityFormatAction restarts it when MAX fills the field. */
class QuantityVerification {
    var verifying = false
    var error: String? = null
}

/** A plan's refusal as the send screen shows it. */
fun toScreenState(owner: AssetViewModel, result: SendResult): StepNext = owner.toScreenState(result)

/** The approved send's launch block (ConfirmApprovalCoroutine starts it once the request passed its checks). */
fun coroutineSend(viewModel: AssetViewModel, request: AssetSummary): suspend CoroutineScope.() -> Unit = {
    viewModel.confirmSend(request)
}

/** The confirmation's step: [ConfirmApprovalCoroutine] over the spend gate ([WalletRepository]). */
class SendAssetTask(
    private val context: Context,
    private val repository: WalletRepository,
    private val title: String,
    private val subtitle: String,
    private val viewModel: AssetViewModel,
    private val request: AssetSummary,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        ConfirmApprovalCoroutine(context, repository, title, subtitle, viewModel, request).confirm()
}

/** The breakdown planned for [pending]. */
class FeeQuote(val pending: PendingSend, val breakdown: TxSuccess)

sealed class FeeStatus
data object FeeOk : FeeStatus()
data object FeeWarning : FeeStatus()
data object FeeInvalid : FeeStatus()

/** [text] in base units at [decimals] places; null when it is no number or has more places. */
fun parseAmountUnits(decimals: Int, text: String): Long? =
    runCatching { BigDecimal(text.trim()).movePointRight(decimals).longValueExact() }.getOrNull()
