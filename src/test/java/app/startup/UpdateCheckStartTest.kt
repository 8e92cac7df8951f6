package app.startup

import android.content.Context
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.ProgramRun

/**
 * The start's update check: a release published on the releases stand-in before the launch is found, and its card
 * shows over the main screen.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckStartTest {
    private val run = ProgramRun()
    private lateinit var server: String

    @get:Rule
    val rules: TestRule = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            server = hosts.ReleasesHost.start().url
            publish("""{"tag_name":"v9.1.0","body":"Fixes","assets":["calmetia-9.1.0.apk"]}""")
            publish("""{"tag_name":"v9.2.0","body":"Trial","prerelease":true}""")
        }
    }).around(run)

    private fun publish(release: String) {
        val body = release.toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url("$server/repos/example-maintainer/digibytewallet-android/releases").post(body).build())
            .execute().close()
    }

    /** Starts the program again (a new activity, whose start checks again) with beta updates [beta]. */
    private fun restart(beta: Boolean) {
        run.compose.activity.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE).edit().putBoolean("beta_updates", beta).commit()
        run.compose.activityRule.scenario.recreate()
    }

    /** Clicks the card's button [label] (the dialog does not scroll). */
    private fun tap(label: String) {
        run.compose.onNodeWithText(label).performClick()
        run.compose.waitForIdle()
    }

    /** The link of the activity the program started last. */
    private fun opened(): String = shadowOf(run.compose.activity.application).nextStartedActivity.dataString!!

    @Test
    fun theStartShowsANewerReleaseOnItsCard() {
        val releases = "https://github.com/example-maintainer/digibytewallet-android/releases"
        // Beta updates off: the newest stable release, not the newer pre-release, with its notes and no BETA line.
        run.waitFor("v9.1.0")
        assertEquals(listOf("Fixes"), run.texts("Fixes"))
        assertEquals(emptyList<String>(), run.texts("BETA") + run.texts("v9.2.0"))
        tap("Details")
        assertEquals("$releases/tag/v9.1.0", opened())
        tap("Download")
        assertEquals("$releases/download/v9.1.0/calmetia-9.1.0.apk", opened())
        run.compose.waitUntil(5_000) { run.texts("v9.1.0").isEmpty() }
        assertNull(run.compose.activity.appUpdate.value)

        // Beta updates on: the pre-release, with its BETA line; Later closes the card and opens nothing.
        restart(beta = true)
        run.waitFor("v9.2.0")
        assertEquals(listOf("Trial"), run.texts("Trial"))
        assertEquals(1, run.texts("BETA").size)
        tap("Later")
        run.compose.waitUntil(5_000) { run.texts("v9.2.0").isEmpty() }
        assertNull(run.compose.activity.appUpdate.value)
        assertNull(shadowOf(run.compose.activity.application).nextStartedActivity)

        // The newest release is the app's own version (3.0.3.8): no card.
        publish("""{"tag_name":"v3.0.3.8","body":"Same"}""")
        restart(beta = true)
        assertThrows(ComposeTimeoutException::class.java) {
            run.compose.waitUntil(5_000) { run.compose.activity.appUpdate.value != null || run.texts("Same").isNotEmpty() }
        }
    }
}
