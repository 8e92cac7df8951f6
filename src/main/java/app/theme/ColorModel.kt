package app.theme

/** The theme mode choice under the name the appearance settings use. */
typealias ColorModel = app.settings.ThemeMode
