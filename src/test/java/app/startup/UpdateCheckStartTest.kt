package app.startup

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ProgramRun

/** The start's update check: a release published on the releases stand-in before the launch is found and kept. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckStartTest {
    private val run = ProgramRun()

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val server = hosts.ReleasesHost.start().url
            val release = """{"tag_name":"v9.1.0","body":"Fixes"}""".toRequestBody("application/json".toMediaType())
            OkHttpClient().newCall(Request.Builder().url("$server/repos/example-maintainer/digibytewallet-android/releases").post(release).build())
                .execute().close()
        }
    }).around(run)

    @Test
    fun theStartFindsAPublishedRelease() {
        run.compose.waitUntil(20_000) { run.compose.activity.appUpdate.value != null }
        assertEquals("9.1.0", run.compose.activity.appUpdate.value!!.versionName)
    }
}
