package languages

/** A language the app can be switched to: its BCP 47 [tag], English name and own name. */
data class AppLanguage(val tag: String, val displayName: String, val nativeName: String)

/** The languages the app's resources hold. */
object AppLanguages {
    val all: List<AppLanguage> = listOf(AppLanguage("en", "English", "English"))
}
