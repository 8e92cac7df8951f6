/*
 * Composes one SettingsCategory holding a SettingsItem and a SettingsDivider. It checks that the
 * category title and the item's subtitle show, and that a click on the item's title runs its
 * action once.
 */
package app.settings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.support.AppColors
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.HostedComposeRule

@RunWith(RobolectricTestRunner::class)
class SettingsRowsTest {
    @get:Rule
    val hosted = HostedComposeRule()
    private val compose get() = hosted.compose

    @Test
    fun categoryRowRunsItsActionOnClick() {
        var clicks = 0
        // Returns Unit so the lambda fits a () -> Unit action; clicks counts each run.
        val action = { clicks++; Unit }
        compose.setContent {
            // The category's rows slot is a composable lambda instance. Its body calls the item
            // and the divider with the composer passed in explicitly, so all the rows compose
            // within the category.
            val rows = androidx.compose.runtime.internal.composableLambdaInstance(1, true,
                { _: Any?, c: androidx.compose.runtime.Composer, _: Int ->
                    SettingsItem(Icons.Filled.Lock, AppColors.accent, "Security", "PIN and biometrics", action, 0L, null, c, 0, 96)
                    SettingsDivider(0, c)
                })
            SettingsCategory("Wallet", rows, currentComposer, 0)
        }
        compose.onNodeWithText("Wallet").assertExists()
        compose.onNodeWithText("PIN and biometrics").assertExists()
        compose.onNodeWithText("Security").performClick()
        // One click must run the action exactly once.
        assertEquals(1, clicks)
    }
}
