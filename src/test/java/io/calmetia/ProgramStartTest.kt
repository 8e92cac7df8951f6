package io.calmetia

import android.graphics.Bitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.test.captureToImage
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import java.io.File
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start: the manifest's CalmeTiaApp and MainActivity, as a new install sees them.
 * Prints the screen's semantics tree and saves target/screen.png when the graphics can draw it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProgramStartTest {
    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun startsAndShowsTheFirstScreen() {
        assertTrue(rule.activity.application is CalmeTiaApp)
        rule.waitForIdle()
        val tree = rule.onRoot(useUnmergedTree = true).printToString(maxDepth = Int.MAX_VALUE)
        println(tree)
        runCatching {
            val bitmap = rule.onRoot().captureToImage().asAndroidBitmap()
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }.onFailure { println("no PNG: $it") }
        assertTrue(tree.contains("Text"))
    }
}
