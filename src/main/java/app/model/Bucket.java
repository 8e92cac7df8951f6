/*
 * Holds an index and a copy of a list, and compares buckets by their items only.
 */
package app.model;

import java.util.ArrayList;

public final class Bucket {
    public final ArrayList items;
    public final int index;

    public Bucket(int i, ArrayList arrayList) {
        // Copying means later changes to the caller's list do not reach this bucket.
        this.items = new ArrayList(arrayList);
        this.index = i;
    }

    /**
     * The index is ignored, so buckets 1 and 2 holding the same items are equal and hash alike.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof Bucket) {
            return this.items.equals(((Bucket) obj).items);
        }
        return false;
    }

    public final int hashCode() {
        return this.items.hashCode();
    }

    public final String toString() {
        return "{ " + this.items + " }";
    }
}
