/*
 * Hosts one JalviNix screen lambda, kind 4, inside a Row. It checks that text from a string
 * resource is shown and that s0.f_2.V then holds an icon named Filled.OpenInBrowser.
 */
package app.jalvinix.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.HostedComposeRule

@RunWith(RobolectricTestRunner::class)
class JalviNixScreenLambdasTest {
    @get:Rule
    val hosted = HostedComposeRule()
    private val compose get() = hosted.compose

    // Kind 4 builds its browser icon from path commands into the shared cache and labels it.
    @Test
    fun openInBrowserIconIsBuiltAndCached() {
        // The lambda is called by hand with the RowScope receiver, the current composer and 0 as
        // its last argument.
        compose.setContent { Row { JalviNixScreenLambdas(4).invoke(this, currentComposer, 0) } }
        // The label is looked up by its raw resource id, so the expected text is whatever that
        // resource holds.
        val label = ApplicationProvider.getApplicationContext<android.app.Application>().getString(2131820781)
        compose.onNodeWithText(label).assertExists()
        assertEquals("Filled.OpenInBrowser", s0.f_2.V!!.name)
    }
}
