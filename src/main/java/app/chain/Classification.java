/*
 * Groups items into three lists, sweepable, asset-bearing and unclassified, and compares, hashes
 * and prints by those three lists.
 */
package app.chain;

import java.util.ArrayList;

public final class Classification {
    public final ArrayList sweepable;
    public final ArrayList assetBearing;
    public final ArrayList unclassified;

    public Classification(ArrayList sweepable, ArrayList assetBearing,
                          ArrayList unclassified) {
        this.sweepable = sweepable;
        this.assetBearing = assetBearing;
        this.unclassified = unclassified;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Classification)) {
            return false;
        }
        Classification other = (Classification) o;
        // Each list is compared in order with List.equals, so the same items in a different order
        // or in a different bucket make two results unequal.
        if (!sweepable.equals(other.sweepable)) {
            return false;
        }
        if (!assetBearing.equals(other.assetBearing)) {
            return false;
        }
        if (!unclassified.equals(other.unclassified)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For three empty lists this gives 31, then (1 + 31) * 31 = 992, then 1 + 992 = 993, since
        // an empty list hashes to 1.
        int i = sweepable.hashCode() * 31;
        int i1 = (assetBearing.hashCode() + i) * 31;
        return unclassified.hashCode() + i1;
    }

    @Override
    public final String toString() {
        return "Result(sweepable=" + sweepable + ", assetBearing=" + assetBearing + ", unclassified=" + unclassified + ")";
    }
}
