/*
 * Performs the final confirmation of an asset send. It asks SpendAuthGate to authorize, then
 * claims the pending approval under a lock on viewModel.refreshTimer. It checks the selected
 * asset, its digits and its balance against the request, and then either launches coroutineSend or
 * posts a RuleBoundEvent. Every failed step ends the call early.
 */
package app.ui.wallet

import android.content.Context
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.calmetia.ui.SpendAuthGate
import app.asset.AssetRuleState
import app.uri.AssetSummary
import app.wallet2.AssetRiskCode
import io.calmetia.MainActivity
import kotlinx.coroutines.launch

class ConfirmApprovalCoroutine(
    @JvmField val context: Context,
    @JvmField val transactionSender: SpendAuthGate,
    @JvmField val assetName: String,
    @JvmField val assetId: String,
    @JvmField val viewModel: AssetViewModel,
    @JvmField val request: AssetSummary,
) {
    suspend fun confirm() {
        // The context is passed only when it is a MainActivity, otherwise null. A refusal resets
        // the view model before anything is claimed.
        if (!transactionSender.authorize(
                if (context is MainActivity) context else null,
                assetName,
                assetId
            )) {
            viewModel.cancelAndReset()
            return
        }
        val gate = viewModel.refreshTimer
        // Only the approval currently awaiting confirmation may be sent, and only once
        val approved = synchronized(gate) {
            when {
                gate.consumed || gate.pendingRequest.value !== request -> false
                else -> {
                    gate.consumed = true
                    true
                }
            }
        }
        if (!approved) {
            Log.w("AssetViewModel", "send ignored: not the approval being confirmed")
            return
        }
        val state = viewModel.selectedAsset.value
        if (state == null || state.assetId != request.assetId) {
            viewModel.updateScreenState(InvalidInputEvent("No asset selected"))
            return
        }
        // Null metadata counts as 0 digits; for example, 8 digits against a valueYear of 8 passes.
        if ((state.metadata?.digits ?: 0) != request.valueYear) {
            viewModel.updateScreenState(InvalidInputEvent("Invalid quantity"))
            return
        }
        val amount = request.amount
        // An equal amount passes: a pin of 100 allows an amount of 100 but not 101.
        if (amount > state.pin) {
            viewModel.updateScreenState(InvalidInputEvent("Insufficient balance: have ${state.pin}, need $amount"))
            return
        }
        val status = viewModel.mutableVerificationStatus.value
        if (status == AssetRuleState.NONE) {
            viewModel.mutableScreenState.value = SendInProgress
            viewModel.viewModelScope.launch(block = coroutineSend(viewModel, request))
            return
        }

        viewModel.updateScreenState(
            RuleBoundEvent(
                when {
                    // The status is read again here. RULE_BOUND maps to RULE_BOUND_ASSET, and any
                    // other value maps to RULES_UNKNOWN.
                    viewModel.mutableVerificationStatus.value == AssetRuleState.RULE_BOUND ->
                        AssetRiskCode.RULE_BOUND_ASSET
                    else -> AssetRiskCode.RULES_UNKNOWN
                },
                null,
            ),
        )

    }
}
