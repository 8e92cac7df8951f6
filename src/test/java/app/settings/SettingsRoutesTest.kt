/*
 * Drives the settings screens through their UI under a program run and checks each choice against
 * what it changes: shared preferences, the native bridge, the node client, the locale and the
 * wallet tab. Some tests enter a small NavHost that open() builds with the four settings routes.
 * Others create a wallet and reach Settings through the program's own screens. click() and show()
 * scroll the first scrollable list to a text and wait for it, so rows below the fold can be
 * reached. The process-exit test depends on a rule ordered outside the program run.
 */
package app.settings

import android.content.Context
import android.content.Intent
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsSelected
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.destination.NavRouteContent
import app.destination.PreferencesDestination
import app.language.wrapContext
import dandelion.DandelionState
import hosts.PriceHost
import io.calmetia.BuildConfig
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.model.SyncStage
import java.security.Permission
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runners.model.Statement
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings routes from the settings list, each reached by the list's and screens' own navigation. */
@RunWith(RobolectricTestRunner::class)
class SettingsRoutesTest {
    @get:Rule
    val run = testing.ProgramRun()
    private val rule get() = run.compose

    private val app get() = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Mode 0 is Context.MODE_PRIVATE; every preference file is read through the application
     * context.
     */
    private fun prefs(name: String) = app.getSharedPreferences(name, 0)

    /** The settings routes of the program's graph, entered at [start] (the bottom bar's "preferences" tab). */
    private fun open(start: String = PreferencesDestination.route) {
        rule.activity.setContent {
            val nav = rememberNavController()
            // Only these four routes are registered, so tests that use open() stay inside the
            // settings screens.
            NavHost(nav, start) {
                composable(PreferencesDestination.route, content = NavRouteContent(nav, 1))
                composable("settings_network", content = NavRouteContent(nav, 2))
                composable("settings_display", content = NavRouteContent(nav, 3))
                composable("settings_about", content = NavRouteContent(nav, 4))
            }
        }
        // Lets the start destination compose before the first lookup.
        rule.waitForIdle()
    }

    /** Clicks the row or button showing [text], scrolling the screen's list to it first. */
    private fun click(text: String) {
        show(text)
        // onFirst, because a text can match more than one node.
        rule.onAllNodesWithText(text).onFirst().performClick()
        rule.waitForIdle()
    }

    /** Scrolls the screen's list to [text] and waits until it shows. */
    private fun show(text: String) {
        rule.waitForIdle()
        // Wrapped in runCatching because a screen with no scrollable node, or no match to scroll
        // to, must not fail here; the wait below decides.
        runCatching { rule.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasText(text)) }
        // Waits up to ten seconds, for rows that show only after a load or an earlier click.
        rule.waitUntil(10_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    }

    /** The settings list's general category from the start: beta updates, the bug report with the sync stage, About. */
    @Test
    fun generalRowsFromTheStart() {
        // Starts from a created wallet rather than open(), so Settings is reached by the program's
        // own navigation.
        run.createWallet()
        rule.onNodeWithText("Settings").performClick()
        click("Beta updates")
        assertTrue(prefs("dgb_settings").getBoolean("beta_updates", false))
        click("Report a bug")
        // The bug report leaves as a started activity whose data is a link; its query parameters
        // carry the type and the sync stage.
        val report = shadowOf(rule.activity.application).nextStartedActivity.data!!
        assertEquals("bug", report.getQueryParameter("type"))
        // valueOf throws unless the sync parameter names a SyncStage constant, which is the check
        // here; a missing parameter fails on the !!.
        SyncStage.valueOf(report.getQueryParameter("sync")!!)
        click("About")
        run.waitFor("Source code")
    }

    @Test
    fun torAndDandelionAreStoredAndApplied() {
        open()
        click("Nodes and connection")
        click("Tor")
        // Each switch is checked in its own preference file, and Dandelion also in the in-memory
        // DandelionState.
        assertTrue(prefs("dgb_tor").getBoolean("tor_enabled", false))
        click("Dandelion")
        assertTrue(prefs("dgb_dandelion").getBoolean("enabled", false) && DandelionState.enabled)
        click("Tor")
        // The default true means the key must be present and false after the second click.
        assertFalse(prefs("dgb_tor").getBoolean("tor_enabled", true))
    }

    @Test
    fun ownNodeIsRefusedWhenInvalidAndPinnedWhenSaved() {
        open("settings_network")
        // The tree's own-node section shows the node's field only while the own node is on.
        click("Own node")
        assertTrue(prefs("dgb_settings").getBoolean("custom_node_enabled", false))
        show("Node address")
        // This text has a space and no numeric port; Save must show the error and store nothing.
        rule.onNodeWithText("Node address").performTextInput("not a node:port")
        click("Save")
        rule.onNodeWithText("Enter a valid node address").assertExists()
        // contains rather than a value read, so even an empty saved string fails.
        assertFalse(prefs("dgb_settings").contains("custom_node_hostport"))
        // Cleared first because performTextInput adds to the text already in the field.
        rule.onNodeWithText("Node address").performTextClearance()
        rule.onNodeWithText("Node address").performTextInput("127.0.0.1:12024")
        click("Save")
        assertEquals("127.0.0.1:12024", prefs("dgb_settings").getString("custom_node_hostport", null))
        // The saved host and port must also give a non-zero peer status from the native bridge,
        // not only a stored string.
        assertTrue(NativeBridge.compactFilterPeerStatus("127.0.0.1", 12024) != 0)
    }

    /** The node settings' sync status and figures: Tor's state on its row, the peers and block heights before any sync. */
    @Test
    fun nodeSettingsShowTorStatusAndTheNodesFigures() {
        open("settings_network")
        // Before any sync, with no peers, each figure must show its zero form.
        show("Not connected")
        show("Block height: 0 / 0")
        show("Connected to 0 peers")
    }

    @Test
    fun nodeEndpointCardSavesWhatTheNodeClientReads() {
        open()
        click("Nodes and connection")
        // The client is taken from the activity, so the assertions read the same instance the card
        // edits.
        val client = rule.activity.dgbNodeClient
        val node = client.baseUrl
        click("Node endpoint")
        click("Edit")
        rule.onAllNodesWithText("Reset").onLast().performClick()
        // Reset must leave the client with an empty base URL.
        assertEquals("", client.baseUrl)
        click("Edit")
        // The old endpoint is typed back with a trailing slash; the assertion below expects
        // baseUrl without it, so saving must drop that slash.
        rule.onAllNodes(hasSetTextAction()).onLast().performTextInput("$node/")
        rule.onAllNodesWithText("Save").onLast().performClick()
        assertEquals(node, client.baseUrl)
        rule.onNodeWithText(node).assertExists()
    }

    /** The process exits the switch asks for; refused here, and the refusal swallowed when the test's body is done. */
    private val exits = mutableListOf<Int>()

    /**
     * Order -2 is lower than the default rule order, so this rule wraps the program run's rule and
     * also catches a SecurityException thrown while that rule finishes.
     */
    @get:Rule(order = -2)
    val exitGuard = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                // Rethrown unless an exit was recorded, so only the refusal of a requested exit is
                // swallowed.
                try { base.evaluate() } catch (e: SecurityException) { if (exits.isEmpty()) throw e }
            }
        }
    }

    @Test
    fun networkSwitchSavesTheChoiceAndRestarts() {
        open("settings_network")
        click("Testnet")
        // Installed after the Testnet click. checkPermission allows every other permission check,
        // and checkExit records the status before refusing it.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit $status")
            }
        })
        try {
            // The refused exit comes back out of the click as a SecurityException, hence
            // runCatching.
            runCatching { rule.onNodeWithText("Switch and restart").performClick() }
        } finally {
            // Removed in finally so nothing after this test runs under it.
            System.setSecurityManager(null)
        }
        // Exactly one exit was asked for, with status 0.
        assertEquals(listOf(0), exits)
        assertTrue(prefs("dgb_settings").getBoolean("dgb_network_testnet", false))
        val restart = shadowOf(rule.activity.application).nextStartedActivity
        // The masked flags must include FLAG_ACTIVITY_CLEAR_TASK, so the restart replaces the old
        // task.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }

    /** From the start: the list's footer shows the manifest's version (BuildConfig's), and a currency picked on the display screen reaches the wallet tab. */
    @Test
    fun versionShowsAndThePickedCurrencyReachesTheWalletTab() {
        // Prices per coin; 0.05 is the EUR rate the display card must show once EUR is picked.
        PriceHost.set("usd", 0.02)
        PriceHost.set("eur", 0.05)
        run.createWallet()
        // The balance is zero, so the default currency shows as $0.00 and only the sign can change
        // later.
        run.waitFor("$0.00")
        rule.onNodeWithText("Settings").performClick()
        val footer = "CalmeTia Wallet v" + BuildConfig.VERSION_NAME
        // onNode rather than onAllNodes, so this also asserts there is exactly one scrollable
        // node.
        rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText(footer))
        // The version code the package manager reports must equal BuildConfig's.
        assertEquals(BuildConfig.VERSION_CODE.toLong(), app.packageManager.getPackageInfo(app.packageName, 0).longVersionCode)
        click("Colours")
        // The currency row shows the current choice, USD, and clicking it lists EUR.
        click("USD ($)")
        click("EUR")
        // the tree's exchange-rate card follows the picked currency
        show("1 DGB = 0.05 EUR")
        // Back is dispatched on the UI thread, where the activity's dispatcher runs, to leave the
        // display screen.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // The bar's tab, not the settings list's "Wallet" category title.
        rule.onNode(hasText("Wallet") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Tab)).performClick()
        // €0.00 on the wallet tab shows the picked currency reached it.
        run.waitFor("€0.00")
    }

    @Test
    fun displayChoicesAreApplied() {
        open()
        click("Colours")
        click("System")
        val radio = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.RadioButton)
        rule.onAllNodes(radio)[1].performClick()
        rule.onAllNodes(radio)[1].assertIsSelected()
        click("USD ($)")
        click("EUR")
        // The display currency is stored in dgb_sync_data, not in dgb_settings.
        assertEquals("EUR", prefs("dgb_sync_data").getString("display_currency", null))
        // The currency row then names the pick with its sign.
        show("EUR (\u20ac)")
        rule.onNodeWithContentDescription("Change language").performClick()
        // The language picker is taken as open once "System default" shows.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("System default").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText("English").onLast().performClick()
        assertEquals("en", prefs("dgb_settings").getString("app_language", null))
        // wrapContext must apply the stored language as the first locale of the context it
        // returns.
        assertEquals("en", wrapContext(app).resources.configuration.locales[0].language)
    }
}
