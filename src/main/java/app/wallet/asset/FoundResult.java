/*
 * Wraps a list of entries as a search result. Equality, hash and text all follow the list, so
 * results holding equal lists in the same order are equal.
 */
package app.wallet.asset;

import java.util.ArrayList;

public final class FoundResult implements SearchResult {
    public final ArrayList entries;

    public FoundResult(ArrayList entries) {
        this.entries = entries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FoundResult)) {
            return false;
        }
        return this.entries.equals(((FoundResult) obj).entries);
    }

    @Override
    public final int hashCode() {
        return this.entries.hashCode();
    }

    @Override
    public final String toString() {
        return "Found(entries=" + this.entries + ")";
    }
}
