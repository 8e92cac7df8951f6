/*
 * Holds a plan's input list, output list, fee in satoshis and asset unit count, and gives it value
 * equality, hashing and a readable string.
 */
package app.chain;

import java.util.ArrayList;
import java.util.List;
import app.nav.ComposeUiUpdater;

public final class AssetPlan {
    public final ArrayList inputs;
    public final List outputs;
    public final long feeSat;
    public final long assetUnits;

    public AssetPlan(ArrayList inputs, List outputs, long feeSat, long assetUnits) {
        this.inputs = inputs;
        this.outputs = outputs;
        this.feeSat = feeSat;
        this.assetUnits = assetUnits;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AssetPlan)) {
            return false;
        }
        AssetPlan plan = (AssetPlan) o;
        // Lists compare element by element in order, so the same inputs in a different order make
        // two plans unequal; a null inputs or outputs list throws NullPointerException here.
        if (!inputs.equals(plan.inputs)) {
            return false;
        }
        if (!outputs.equals(plan.outputs)) {
            return false;
        }
        if (feeSat != plan.feeSat) {
            return false;
        }
        return assetUnits == plan.assetUnits;
    }

    @Override
    public final int hashCode() {
        int i = inputs.hashCode() * 31;
        // Folds the fields in the same order that equals checks them, with multiplier 31 at each
        // step.
        int hash = ComposeUiUpdater.mixLong(ComposeUiUpdater.mixHash(outputs, i, 31), 31, feeSat);
        return Long.hashCode(assetUnits) + hash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Plan(inputs=").append(inputs).append(", outputs=").append(outputs)
                .append(", feeSat=").append(feeSat).append(", assetUnits=");
        return ComposeUiUpdater.appendLongAndBuild(assetUnits, ")", builder);
    }
}
