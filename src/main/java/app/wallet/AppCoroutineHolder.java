/*
 * Two statics built at class load; appStateFlow is constructed from appScope.
 */
package app.wallet;

public abstract class AppCoroutineHolder {
    public static final D6.f0_2 appScope = D6.S_2.c(d6.x_2.s);
    public static final D6.L_2 appStateFlow = new D6.L_2(AppCoroutineHolder.appScope);
}
