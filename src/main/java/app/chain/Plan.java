/*
 * Holds a plan's input list, output list and fee in satoshis, with value equality, hashing and a
 * readable string.
 */
package app.chain;

import java.util.ArrayList;
import app.nav.ComposeUiUpdater;

public final class Plan {
    public final ArrayList inputs;
    public final ArrayList outputs;
    public final long feeSat;

    public Plan(ArrayList inputs, ArrayList outputs, long feeSat) {
        this.inputs = inputs;
        this.outputs = outputs;
        this.feeSat = feeSat;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Plan)) {
            return false;
        }
        Plan plan = (Plan) o;
        // Inputs and outputs must be equal lists in the same order, and the fee must match
        // exactly.
        if (!inputs.equals(plan.inputs)) {
            return false;
        }
        if (!outputs.equals(plan.outputs)) {
            return false;
        }
        return feeSat == plan.feeSat;
    }

    @Override
    public final int hashCode() {
        // For two empty lists and a fee of 0 this gives 31, then (1 + 31) * 31 = 992, then 992 +
        // Long.hashCode(0) = 992.
        int i = inputs.hashCode() * 31;
        int i1 = (outputs.hashCode() + i) * 31;
        return Long.hashCode(feeSat) + i1;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Plan(inputs=").append(inputs).append(", outputs=").append(outputs)
                .append(", feeSat=");
        return ComposeUiUpdater.appendLongAndBuild(feeSat, ")", builder);
    }
}
