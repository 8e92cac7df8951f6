/*
 * A singleton ProvenanceResult for the proven state, printed as Proven.
 */
package app.asset;

public final class ProvenStatus extends ProvenanceResult {
    public static final ProvenStatus INSTANCE = new ProvenStatus();

    @Override
    public final String toString() {
        return "Proven";
    }
}
