package app.assetstatus

import app.asset.RuleResult

/**
 * Rule state of an asset from its issuance facts and whether its stored rules JSON has entries
 * ([hasRules] null: none stored or unreadable). Without issuance facts nothing is known.
 */
fun assetStatus(issuanceOpcode: Int?, issuanceLocked: Boolean?, hasRules: Boolean?): RuleResult = when {
    issuanceOpcode == null || issuanceLocked == null -> RuleResult.UNKNOWN
    hasRules == true -> RuleResult.RULE_BOUND
    hasRules == false -> RuleResult.NONE
    else -> RuleResult.UNKNOWN
}
