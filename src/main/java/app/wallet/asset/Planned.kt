/*
 * Wraps one AssetTransferPlan so it can be returned as a SelectionResult.
 */
package app.wallet.asset

data class Planned(val plan: AssetTransferPlan) : SelectionResult
