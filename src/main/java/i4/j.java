/*
 * Wraps a single p4.a_2 identifier in a final field that the constructor sets.
 */
package i4;

public final class j {
    public final p4.a_2 a;

    public j(p4.a_2 objectIdentifier) {
        this.a = objectIdentifier;
    }
}
