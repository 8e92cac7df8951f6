/*
 * An immutable pair of an int index and a hash string, with no equals override.
 */
package app.asset;

public final class IndexedHash {
    public final int index;
    public final String hash;

    public IndexedHash(int index, String hash) {
        this.index = index;
        this.hash = hash;
    }
}
