/*
 * Three theme choices, DARK, LIGHT and SYSTEM, whose values are passed once to F.e_2.y when the
 * enum loads.
 */
package app.settings;

public enum ThemeMode {
    DARK, LIGHT, SYSTEM;

    static {
        F.e_2.y(values());
    }
}
