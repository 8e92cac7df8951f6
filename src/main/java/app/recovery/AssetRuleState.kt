package app.recovery

/**
 * An asset's transfer rules as the asset detail shows them (AssetRuleLambda picks by ordinal): being checked, none,
 * rule-bound, or not verified (with a retry).
 */
enum class AssetRuleState {
    LOADING,
    NONE,
    RULE_BOUND,
    UNVERIFIED,
}
