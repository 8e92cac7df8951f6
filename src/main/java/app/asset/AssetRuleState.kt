package app.asset

/** RuleStateUpdate's name for the asset detail's rule state. */
typealias AssetRuleState = app.recovery.AssetRuleState
