package app.jalvinix.ui

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JalviNixScreenLambdasTest {
    private val compose = createComposeRule()

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<android.app.Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)

    // Kind 4 builds its browser icon from path commands into the shared cache and labels it.
    @Test
    fun openInBrowserIconIsBuiltAndCached() {
        compose.setContent { Row { JalviNixScreenLambdas(4).invoke(this, currentComposer, 0) } }
        val label = ApplicationProvider.getApplicationContext<android.app.Application>().getString(2131820781)
        compose.onNodeWithText(label).assertExists()
        assertEquals("Filled.OpenInBrowser", s0.f_2.V!!.name)
    }
}
