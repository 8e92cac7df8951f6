/*
 * Checks updateCheckCoroutine against a local releases host. One stable and one prerelease entry
 * are posted, then the check runs with several current versions and channel flags.
 * ClipContentBuilder wraps the program's OkHttpClient after StandIns.start has set it up, so the
 * check reads what was posted.
 */
package app.wallet2

import androidx.test.core.app.ApplicationProvider
import app.evaluation.ClipContentBuilder
import io.calmetia.CalmeTiaApp
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The update check asks the releases API the code names, through the program's own client, mapped to the local server. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {
    private fun publish(server: String, json: String) {
        // A POST to the releases path adds a release on the local host; the response is closed
        // without being read.
        val request = Request.Builder().url("$server/repos/example-maintainer/digibytewallet-android/releases")
            .post(json.toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().close()
    }

    @Test
    fun findsANewerReleaseAndNoneWhenCurrent() {
        val app = ApplicationProvider.getApplicationContext<CalmeTiaApp>()
        hosts.StandIns.start(app)
        val server = hosts.ReleasesHost.start().url
        publish(server, """{"tag_name":"v2.4.0","body":"<b>Fixes</b>","assets":["calmetia-2.4.0.apk"]}""")
        publish(server, """{"tag_name":"v2.5.0-beta1","prerelease":true}""")
        val owner = ClipContentBuilder(app.okHttpClient)
        // Current 2.3.9 on the stable channel finds 2.4.0 and passes over the prerelease.
        val found = runBlocking { updateCheckCoroutine(owner, false, "2.3.9") }!!
        assertEquals("2.4.0", found.versionName)
        // The HTML tags in the release body are removed from the notes.
        assertEquals("Fixes", found.releaseNotes)
        // The download URL joins the release's tag and its listed asset name.
        assertEquals("https://github.com/example-maintainer/digibytewallet-android/releases/download/v2.4.0/calmetia-2.4.0.apk", found.downloadUrl)
        // Being on the newest stable release gives null.
        assertNull(runBlocking { updateCheckCoroutine(owner, false, "2.4.0") })
        // The beta channel reads the newest release of the list, prereleases included.
        assertEquals("2.5.0-beta1", runBlocking { updateCheckCoroutine(owner, true, "2.4.0") }!!.versionName)
    }
}
