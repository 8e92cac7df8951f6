/*
 * Three phases with ordinals LOADING 0, FORM 1 and DONE 2.
 */
package app.asset;

public enum SyncPhase {
    LOADING,
    FORM,
    DONE;

    public static final U2.j registry;

    static {
        F.e_2.y(values());
        registry = new U2.j();
    }
}
