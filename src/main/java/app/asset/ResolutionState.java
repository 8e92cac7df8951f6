/*
 * Four resolution states; the static block passes values() to F.e_2.y once, at class load.
 */
package app.asset;

public enum ResolutionState {
    NAMED,
    ARTIFACT,
    PENDING,
    UNRESOLVED;

    static {
        F.e_2.y(values());
    }

    ResolutionState() {
    }
}
