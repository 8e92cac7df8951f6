package prefs

/** The PIN store's preferences as the lock's jobs read them (`getBoolean`): the platform's SharedPreferences. */
typealias PrefsReader = android.content.SharedPreferences
