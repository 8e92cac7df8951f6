/*
 * Composes a StepCard inside a Column and checks that index 9 shows as "10.", counted from one,
 * beside its title.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.HostedComposeRule

@RunWith(RobolectricTestRunner::class)
class StepCardTest {
    @get:Rule
    val hosted = HostedComposeRule()
    private val compose get() = hosted.compose

    @Test
    fun showsOneBasedNumberAndTitle() {
        // StepCard's content is invoked on the Column's scope with the current composer.
        compose.setContent { Column { StepCard(9, "Write down the words").invoke(this, currentComposer, 0) } }
        compose.onNodeWithText("10.").assertExists()
        compose.onNodeWithText("Write down the words").assertExists()
    }
}
