/*
 * Records whether an item was classified, whether it carries an asset, and an optional rule state,
 * with three shared presets that all leave the rule state null.
 */
package app.chain;

import app.nav.ComposeUiUpdater;
import app.rules.RuleState;

public final class Verdict {
    /**
     * CLEAR is classified without an asset, ASSET_CARRYING is classified with an asset, and
     * UNCLASSIFIED is neither.
     */
    public static final Verdict CLEAR = new Verdict(true, false, null);
    public static final Verdict ASSET_CARRYING = new Verdict(true, true, null);
    public static final Verdict UNCLASSIFIED = new Verdict(false, false, null);

    public final boolean classified;
    public final boolean carriesAsset;
    public final RuleState ruleState;

    public Verdict(boolean classified, boolean carriesAsset, RuleState ruleState) {
        this.classified = classified;
        this.carriesAsset = carriesAsset;
        this.ruleState = ruleState;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Verdict)) {
            return false;
        }
        Verdict verdict = (Verdict) o;
        if (classified != verdict.classified) {
            return false;
        }
        if (carriesAsset != verdict.carriesAsset) {
            return false;
        }
        // ruleState is compared with ==, so two verdicts match only when they hold the same
        // RuleState instance or both hold null.
        return ruleState == verdict.ruleState;
    }

    @Override
    public final int hashCode() {
        int hash = ComposeUiUpdater.mixBoolean(Boolean.hashCode(classified) * 31, 31, carriesAsset);
        RuleState state = ruleState;
        // A null ruleState adds 0, so the three presets differ in hash only through the two flags.
        return hash + (state == null ? 0 : state.hashCode());
    }

    @Override
    public final String toString() {
        return "Verdict(classified=" + classified + ", carriesAsset=" + carriesAsset + ", ruleState=" + ruleState + ")";
    }
}
