/*
 * Holds one release's version name, notes, links and prerelease flag.
 */
package app.wallet2

data class AppUpdate(
    val versionName: String,
    val releaseNotes: String,
    val downloadUrl: String,
    val htmlUrl: String,
    val isPrerelease: Boolean
)
