/*
 * Four kinds of rule violation; values() goes to AppUtils.enumEntries on initialization.
 */
package app.chain;

import app.util.AppUtils;

public enum RuleViolation {
    RULE_BOUND,
    RULES_UNKNOWN,
    HOLDING_UNVERIFIED,
    HOLDING_MISMATCH;

    static {
        AppUtils.enumEntries(values());
    }
}
