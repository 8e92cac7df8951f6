package app.asset

/** An asset's rule state: no rules, bound by rules, or not known. */
enum class RuleResult {
    NONE,
    RULE_BOUND,
    UNKNOWN,
}
