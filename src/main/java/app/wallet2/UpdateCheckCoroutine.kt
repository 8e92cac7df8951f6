/*
 * Queries the GitHub releases API and turns the chosen release into an AppUpdate. The owner's
 * httpClient runs the request, and the JSON body yields one release. Its tag, sanitized notes,
 * page URL, prerelease flag and .apk link are read before the version comparison decides the
 * result.
 */
package app.wallet2

import android.util.Log
import app.evaluation.ClipContentBuilder
import io.calmetia.MainActivity
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject

/**
 * Checks GitHub releases for a version newer than [currentVersion].
 * With [includePrerelease] the first non-draft of the recent releases is
 * used, otherwise the latest release. Returns null when no newer version
 * is found or the check fails.
 */
suspend fun updateCheckCoroutine(
  owner: ClipContentBuilder,
  includePrerelease: Boolean,
  currentVersion: String
): AppUpdate? {
  return try {
    val reqBuilder = Request.Builder()
    reqBuilder.url(
      if (includePrerelease) {
        "https://api.github.com/repos/example-maintainer/digibytewallet-android/releases?per_page=10"
      } else {
        "https://api.github.com/repos/example-maintainer/digibytewallet-android/releases/latest"
      }
    )
    reqBuilder.header("Accept", "application/vnd.github.v3+json")
    val request = reqBuilder.build()
    // use closes the response on every exit, including the early null returns inside the block.
    owner.httpClient.newCall(request).execute().use { response ->
      if (!response.isSuccessful) return null
      val body = response.body?.string() ?: return null
      val release = if (includePrerelease) {
        // The list endpoint gives an array; the first non-draft in API order is used, prerelease
        // or not.
        val releases = JSONArray(body)
        (0 until releases.length())
          .map { releases.getJSONObject(it) }
          .firstOrNull { !it.optBoolean("draft", false) }
          ?: return null
      } else {
        org.json.JSONObject(body)
      }
      // Only one leading v is stripped, so tag v1.2.3 becomes 1.2.3 for the comparison and the
      // returned AppUpdate.
      val tagName = release.getString("tag_name").removePrefix("v")

      val notes = MainActivity.sanitizeNotes(release.optString("body", "")).take(500)
      val htmlUrl = release.getString("html_url")
      val isPrerelease = release.optBoolean("prerelease", false)

      // Look for .apk asset
      var apkUrl = htmlUrl
      // Without an asset whose name ends in .apk, apkUrl stays the release page; otherwise the
      // first match wins.
      val assets = release.optJSONArray("assets")
      if (assets != null) {
        for (i in 0 until assets.length()) {
          val asset = assets.getJSONObject(i)
          if (asset.getString("name").endsWith(".apk")) {
            apkUrl = asset.getString("browser_download_url")
            break
          }
        }
      }

      val newAvailable = ClipContentBuilder.isNewer(tagName, currentVersion)
      if (newAvailable) {
        AppUpdate(tagName, notes, apkUrl, htmlUrl, isPrerelease)
      } else {
        null
      }
    }
  } catch (e: Exception) {
    // Network and JSON errors all end here and return null, the same as no update.
    Log.w("UpdateChecker", "Update check failed: ${e.message}")
    null
  }
}
