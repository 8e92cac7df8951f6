/*
 * Pairs an output role with its satoshi amount and compares by both.
 */
package app.wallet.asset;

/** A single output of an asset transfer plan: its role and its value in satoshis. */
public final class PlannedOutput {
    public final PlannedOutputRole role;
    public final long sats;

    public PlannedOutput(PlannedOutputRole role, long sats) {
        this.role = role;
        this.sats = sats;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlannedOutput)) {
            return false;
        }
        PlannedOutput plannedOutput = (PlannedOutput) obj;
        // Roles are enum constants, so == gives the same answer as equals.
        return this.role == plannedOutput.role && this.sats == plannedOutput.sats;
    }

    @Override
    public final int hashCode() {
        // An enum's hashCode is identity-based, so this hash stays consistent within one run but
        // can differ between runs.
        return (this.role.hashCode() * 31) + Long.hashCode(this.sats);
    }

    @Override
    public final String toString() {
        return "PlannedOutput(role=" + this.role + ", sats=" + this.sats + ")";
    }
}
