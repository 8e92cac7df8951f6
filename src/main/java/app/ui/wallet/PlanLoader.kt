/*
 * Fetches a send plan for one asset summary from the asset manager and publishes the result to the
 * owning AssetViewModel. The refresh flag is cleared whether the request succeeds or throws. The
 * result is dropped if another asset has been selected since. A ready plan is summed by output
 * role into a TxSuccess and stored in the asset UTXO token, checking and writing under its lock. A
 * failed plan becomes a screen state.
 */
package app.ui.wallet

import app.asset.PlanFailed
import app.asset.PlanReady
import app.wallet.asset.PlannedOutputRole
import app.uri.AssetSummary

/**
 * Requests a send plan for [request] and, while that asset is still selected, publishes
 * the planned totals or the failure.
 */
class PlanLoader(
    private val owner: AssetViewModel,
    private val request: AssetSummary,
) {
    suspend fun load() {
        val data = try {
            owner.assetManager.sendAsset(request.assetId, request.createdTime, request.name.orEmpty(), request.quantity)
        } finally {
            owner.mutableCanRefresh.value = false
        }

        if (owner.selectedAssetId.value != request.assetId) return
        when (data) {
            is PlanReady -> {
                val outputs = data.plan.outputs
                // Only recipient-marker outputs count here, so outputs of 600 and 400 sats with
                // that role give 1000.
                val rgbSats = outputs.filter { it.role == PlannedOutputRole.RECIPIENT_MARKER }.sumOf { it.sats }
                val changeSats = outputs.filter { it.role == PlannedOutputRole.ASSET_CHANGE_MARKER }.sumOf { it.sats }
                val pendingTransfer = TxSuccess(
                    rgbSats = rgbSats,
                    changeSats = changeSats,
                    feeSats = data.plan.changeSats,
                )
                val token = owner.assetUtxoToken
                val asset = AssetSummary(
                    name = request.name,
                    assetId = request.assetId,
                    createdTime = request.createdTime,
                    index = request.index,
                    quantity = request.quantity,
                    balance = data.plan.changeSats,
                )
                // The closed check and the write happen under one lock, so a token closed by
                // another thread is never written to.
                val tokenLive = synchronized(token) { if (token.isClosed) false else {
                    token.mutableAsset.value = asset
                    true
                } }
                if (!tokenLive) return
                val freshAsset = token.asset.value
                // The asset is read back from the token, and a null value there leaves
                // requestState null.
                owner.requestState.value = freshAsset?.let { PendingTransfer(it, pendingTransfer) }
            }

            is PlanFailed ->
                owner.updateScreenState(toScreenState(owner, data.result))
        }
    }
}
