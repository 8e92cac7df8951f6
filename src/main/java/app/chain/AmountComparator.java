/*
 * Sorts Spend objects by amountSat, with the direction fixed per instance by the order value; any
 * argument that is not a Spend throws ClassCastException.
 */
package app.chain;

import java.util.Comparator;
import app.compare.Comparisons;

/** Mode 0 orders by amount descending, any other mode ascending. */
public final class AmountComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        switch (this.order) {
            case 0:
                Spend s1 = (Spend) o1;
                Spend s2 = (Spend) o2;
                // The arguments are swapped here compared with the default branch, and that swap
                // is what reverses the order.
                return Comparisons.compareValues(s2.amountSat, s1.amountSat);
            default:
                Spend s3 = (Spend) o1;
                Spend s4 = (Spend) o2;
                return Comparisons.compareValues(s3.amountSat, s4.amountSat);
        }
    }

    public final int order;

    public AmountComparator(int id) {
        this.order = id;
    }
}
