/*
 * Holds the module it was built from, a reference to itself, and one provider made by passing a
 * new ProviderFactory to a5.a_2.a.
 */
package app.startup;

public final class AppComponent implements X4.a_2, X4.e_2, Z4.a_2 {
    public final AppComponent component = this;
    public final AppComponent2 module;
    public final a5.c_2 helperProvider;

    public AppComponent(AppComponent2 module) {
        this.module = module;
        this.helperProvider = a5.a_2.a(new ProviderFactory());
    }
}
