package app.ui.wallet

import android.util.Log
import app.asset.AssetRuleState
import app.asset.RuleResult
import java.util.concurrent.CancellationException

/**
 * Recomputes one asset's rule state and writes it into [AssetViewModel.stateFlow].
 *
 * When the first check is inconclusive, a second lookup is tried. The write is guarded on
 * [AssetViewModel.selectedAssetId] so a check that resolves for an asset that is no longer
 * selected does not land against the next asset opened.
 */
internal class RuleStateUpdate(
    private val viewModel: AssetViewModel,
    private val ruleName: String,
) {
    suspend fun run() {
        val initial = try {
            viewModel.assetManager.classifyAsset(ruleName)
        } catch (ce: CancellationException) {
            throw ce
        } catch (t: Throwable) {
            Log.w("AssetViewModel", "rule check failed for $ruleName", t)
            RuleResult.UNKNOWN
        }
        // The second lookup runs only when the first check gives UNKNOWN; its own failure also
        // counts as UNKNOWN.
        val resolved = if (initial == RuleResult.UNKNOWN) {
            try {
                viewModel.assetManager.lookupStatus(ruleName)
            } catch (ce: CancellationException) {
                throw ce
            } catch (t: Throwable) {
                Log.w("AssetViewModel", "rule verify failed for $ruleName", t)
                RuleResult.UNKNOWN
            }
        } else {
            initial
        }
        // The selected asset is checked after both suspending calls, because the selection may
        // have changed while they ran.
        if (viewModel.selectedAssetId.value != ruleName) return
        val ruleState = when (resolved) {
            RuleResult.RULE_BOUND -> AssetRuleState.RULE_BOUND
            RuleResult.NONE -> AssetRuleState.NONE
            RuleResult.UNKNOWN -> AssetRuleState.UNVERIFIED
        }
        viewModel.stateFlow.value = ruleState
    }
}
