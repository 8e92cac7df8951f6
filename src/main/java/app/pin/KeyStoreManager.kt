package app.pin

import android.content.Context

/** Holds the app's Android Keystore keys (minimal: the database takes it but applies no key). */
class KeyStoreManager(val context: Context)
