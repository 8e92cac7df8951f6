/*
 * Wraps a list of SweepOutcome entries and gives it value equality, hashing and a string form
 * based only on that list.
 */
package app.chain;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class OutcomeSummary {
    /**
     * Declared as Object but set only from the constructor's List, so the Collection and Iterable
     * casts in this class succeed.
     */
    public final Object outcomes;

    /**
     * The list must be non-null because its iterator is taken at once; with an empty list no loop
     * body runs.
     */
    public OutcomeSummary(List<SweepOutcome> outcomes) {
        this.outcomes = outcomes;
        // The scans below walk the outcomes without keeping their results.
        Iterator iterator = outcomes.iterator();
        while (iterator.hasNext()) {
            long sweptSat = ((SweepOutcome) iterator.next()).sweptSat;
        }
        if (!((Collection) this.outcomes).isEmpty()) {
            Object items = this.outcomes;
            if (!((Collection) items).isEmpty()) {
                Iterator iterator1 = ((Iterable) items).iterator();
                while (iterator1.hasNext() && ((SweepOutcome) iterator1.next()).broadcastState != BroadcastState.FAILED) {}
            }
        }
        Object items = this.outcomes;
        if (!((Collection) items).isEmpty()) {
            Iterator iterator1 = ((Iterable) items).iterator();
            while (iterator1.hasNext() && ((SweepOutcome) iterator1.next()).broadcastState != BroadcastState.PENDING) {}
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OutcomeSummary)) {
            return false;
        }
        OutcomeSummary summary = (OutcomeSummary) o;
        // Delegates to the list's equals, so two summaries match when their lists hold equal
        // outcomes in the same order.
        if (!outcomes.equals(summary.outcomes)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return outcomes.hashCode();
    }

    @Override
    public final String toString() {
        return "Result(outcomes=" + outcomes + ")";
    }
}
