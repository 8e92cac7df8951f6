/*
 * Immutable pair of counts, imported and unrecovered, compared by value.
 */
package app.node;

public final class HistoryImportOutcome {

    public final int imported;

    public final int unrecovered;

    public HistoryImportOutcome(int imported, int unrecovered) {
        super();
        this.imported = imported;
        this.unrecovered = unrecovered;
    }

    @Override
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HistoryImportOutcome)) {
            return false;
        }
        HistoryImportOutcome outcome = (HistoryImportOutcome) other;
        if (imported != outcome.imported) {
            return false;
        }
        return unrecovered == outcome.unrecovered;
    }

    @Override
    public final int hashCode() {
        // Hash is imported times 31 plus unrecovered, so field order matters. Imported 3 with
        // unrecovered 1 gives 94, while imported 1 with unrecovered 3 gives 34.
        return Integer.hashCode(this.unrecovered) + (Integer.hashCode(this.imported) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("HistoryImportOutcome(imported=");
        stringBuilder.append(this.imported);
        stringBuilder.append(", unrecovered=");
        stringBuilder.append(this.unrecovered);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
