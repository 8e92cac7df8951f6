/*
 * Declares no state of its own and offers one shared INSTANCE.
 */
package app.chain;

public final class NoChangePolicy extends ExternalTarget {
    public static final NoChangePolicy INSTANCE = new NoChangePolicy();
}
