/*
 * Enumerates five asset risk codes and passes all values to AppUtils.enumEntries once.
 */
package app.wallet2;

import app.util.AppUtils;

public enum AssetRiskCode {
    RULE_BOUND_ASSET,
    RULES_UNKNOWN,
    ASSET_HOLDING_UNVERIFIED,
    ASSET_HOLDING_UNCONFIRMED,
    ASSET_SPANS_ADDRESSES;

    static {
        AppUtils.enumEntries(values());
    }
}
