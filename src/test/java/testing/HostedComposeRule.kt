/*
 * A JUnit rule that wraps a Compose test rule and registers ComponentActivity with Robolectric's
 * package manager before that rule starts its host activity. RuleChain makes the ExternalResource
 * the outer rule, so its before() runs first and the Compose rule runs inside it.
 */
package testing

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.robolectric.Shadows.shadowOf

/** createComposeRule() with its host activity registered first, since the app's manifest doesn't declare it. */
class HostedComposeRule(val compose: ComposeContentTestRule = createComposeRule()) :
    TestRule by RuleChain.outerRule(object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            // addActivityIfNotPresent leaves an existing entry alone, so running this before each
            // test in one process adds the activity only once.
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }).around(compose)
