/*
 * Forwards a txid and vout to selectAssetInputs, with caseIndex choosing how the captured values
 * a, b, c and d fill its provider, map and fetch arguments.
 */
package app.asset

import app.settings.MappingLambda
import app.ui.wallet.ActionHandler

// Case 0 passes the captured line providers through; other cases wrap the captured mappings in handlers first.
internal class UtxoLinesContinuation(
    private val repository: AssetManager,
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val caseIndex: Int,
) {
    suspend operator fun invoke(
        txid: String,
        vout: Int,
    ): Any? = when (caseIndex) {
        // The other case swaps roles: c and d become handlers 12 and 13, while a and b supply the
        // map and fetch lambda.
        0 -> repository.selectAssetInputs(txid, vout, a as (String) -> Array<String>, b as (String) -> Array<String>, c as HashMap<String?, List<Double>?>, d as OutputsFetchLambda)
        else -> repository.selectAssetInputs(txid, vout, ActionHandler(repository, c as MappingLambda, 12), ActionHandler(repository, d as MappingLambda, 13), a as Map<String?, List<Double>?>?, b as MappedOutputsFetchLambda)
    }
}
