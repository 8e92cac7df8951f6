package security

/** The biometric prompt as [app.hub.SettingsClickAction] names it: the program's [app.pin.BiometricHelper]. */
typealias Authenticator = app.pin.BiometricHelper
