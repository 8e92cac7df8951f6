package io.calmetia

import android.graphics.Bitmap
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.printToString
import androidx.work.WorkManager
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import androidx.test.core.app.ApplicationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The program's start: the manifest's CalmeTiaApp and MainActivity, as a new install sees them.
 * Prints the screen's semantics tree and saves target/screen.png when the graphics can draw it.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramStartTest {
    val rule = createAndroidComposeRule<MainActivity>()

    /** The stand-in servers start, and the settings point at them, before MainActivity launches. */
    @get:Rule
    val chain: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() = hosts.StandIns.start(ApplicationProvider.getApplicationContext())
    }).around(rule)

    init {
        device.AndroidKeyStore.install()
    }

    @Test
    fun startsAndShowsTheFirstScreen() {
        assertTrue(rule.activity.application is CalmeTiaApp)
        rule.waitForIdle()
        // The screen and any dialog over it are separate roots.
        val roots = rule.onAllNodes(isRoot(), useUnmergedTree = true)
        val tree = roots.printToString(maxDepth = Int.MAX_VALUE)
        println(tree)
        runCatching {
            val view = rule.activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(android.graphics.Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.onFailure { println("no PNG: $it") }
        // A new install has no wallet: the lock guard sends it to onboarding.
        assertTrue(tree.contains("Welcome to CalmeTia"))
        // The start schedules the periodic background sync.
        assertTrue(WorkManager.getInstance(rule.activity).getWorkInfosForUniqueWork("dgb_background_sync").get().isNotEmpty())
    }
}
