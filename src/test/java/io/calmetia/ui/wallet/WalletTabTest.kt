package io.calmetia.ui.wallet

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasScrollAction
import androidx.lifecycle.Lifecycle
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import corelib.Ledger
import hosts.PriceHost
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.service.SyncService
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import testing.ProgramRun
import wallet.Syncing

/** The wallet tab from the program's start: balance, history and fiat value, the bar's tabs, and receive. */
@RunWith(RobolectricTestRunner::class)
class WalletTabTest {
    @get:Rule
    val run = ProgramRun()
    private val rule get() = run.compose

    /** Waits for [text] while the screen's five-second updates run. */
    private fun waitPolling(text: String) = rule.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun balanceHistoryAndFiatValueFollowTheLedgerAndThePriceSource() {
        PriceHost.clear()
        run.createWallet()
        // The price source fails: the fiat value stays out.
        run.waitFor("USD --")

        PriceHost.set("usd", 0.02)
        val address = NativeBridge.getReceiveAddress(0, 0)
        val txid = Ledger.get().mine(NativeBridge.addressToScriptPubKey(address), 1_250_000_000L)
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        waitPolling("12.5 DGB")
        run.waitFor(txid)
        // Each tab of the bar opens; coming back to the wallet tab fetches the price again.
        for (tab in listOf("Hub", "Tools", "Settings", "Activity")) rule.onNodeWithText(tab).performClick()
        waitPolling("Received")
        rule.onNodeWithText("Received").performClick()
        run.waitFor("View in explorer")
        rule.onNodeWithText(txid).assertExists()
        // The address a receipt pays is this wallet's: its destination, not its sender.
        rule.onNodeWithText("To address").assertExists()
        rule.onNodeWithText(address).assertExists()
        rule.onNodeWithText("From address").assertDoesNotExist()
        // The explorer button is the tree's page (ActionRunner tag 25): the txid straight after "?".
        rule.onNodeWithText("View in explorer").performClick()
        val page = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page?.action)
        assertEquals("https://chainz.cryptoid.info/dgb/tx.dws?$txid", page?.dataString)
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("Wallet").performClick()
        waitPolling("$0.25")
    }

    @Test
    fun tappingTheBalanceHidesItUntilTappedAgainAndTheChoiceIsKept() {
        run.createWallet()
        run.waitFor("0 DGB")
        rule.onNodeWithText("0 DGB").performClick()
        run.waitFor("••••••")
        val privacy = rule.activity.getSharedPreferences("dgb_privacy", 0)
        assertTrue(privacy.getBoolean("balance_hidden", false))
        rule.onNodeWithText("••••••").performClick()
        run.waitFor("0 DGB")
        assertEquals(false, privacy.getBoolean("balance_hidden", true))
    }

    @Test
    fun theSyncStartsForAReadyWalletFollowsItsStageAndRecordsWhatARefreshFoundBeforeIt() {
        run.createWallet()
        run.waitFor("Connecting…")
        val script = NativeBridge.addressToScriptPubKey(NativeBridge.getReceiveAddress(0, 0))
        val early = Ledger.get().mine(script, 50_000_000L)
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        waitPolling("0.5 DGB")
        val sync = run.startedSync()
        rule.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); run.texts("Connected").isNotEmpty() }
        // Found by the running sync without a refresh; both coins reach the transactions table.
        val late = Ledger.get().mine(script, 100_000_000L)
        waitPolling("1.5 DGB")
        rule.waitUntil(10_000) { runBlocking { sync.get().transactionDao.txids() }.containsAll(listOf(early, late)) }
    }

    @Test
    fun comingBackWhileItSyncsWithNoPeerAsksForTheSyncServiceAgain() {
        run.createWallet()
        rule.waitUntil(10_000) { run.walletManager.syncState.value is Syncing }
        // The core loses its peers (its sync stops): the resume starts the sync service again.
        NativeBridge.stopSync()
        ShadowLog.clear()
        rule.activityRule.scenario.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
        rule.waitUntil(30_000) { ShadowLog.getLogsForTag("MainActivity").any { "re-kicking SyncService" in it.msg } }
        val started = generateSequence { shadowOf(rule.activity.application).nextStartedService }.toList()
        assertTrue(started.any { it.component?.className == SyncService::class.java.name })
    }

    @Test
    fun theSyncCardShowsASkippedBandAndRetriesTorWhileTheSyncRunsOverClearnet() {
        // A band of blocks the sync gave up on, as the sync stores it.
        rule.activity.getSharedPreferences("dgb_cf_abandonment", 0).edit()
            .putLong("band_low", 1_000L).putLong("band_high", 2_499L).putBoolean("band_low_known", true).apply()
        run.createWallet()
        Ledger.get().mine(NativeBridge.addressToScriptPubKey(NativeBridge.getReceiveAddress(0, 0)), 50_000_000L)
        rule.onNode(hasScrollAction()).performTouchInput { swipeDown() }
        waitPolling("Some blocks were skipped: blocks 1,000 to 2,499.")
        rule.onNodeWithText("Show").performClick()
        run.waitFor("Dandelion")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        // Tor was not ready in time: the card offers to retry it, which asks the sync service to.
        SyncService.clearnetFallback.value = true
        try {
            run.click("Retry")
            val started = generateSequence { shadowOf(rule.activity.application).nextStartedService }.toList()
            assertTrue(started.any { it.action == SyncService.RETRY_TOR })
        } finally {
            SyncService.clearnetFallback.value = false
        }
    }

    @Test
    fun receiveSharesTheWatchedAddressWithAPaymentUri() {
        run.createWallet()
        rule.onNodeWithContentDescription("Receive").performClick()
        val address = NativeBridge.getReceiveAddress(0, 0)
        run.waitFor(address)
        assertTrue(address in run.walletManager.prefs.getStringSet("addrs", emptySet())!!)
        rule.onNodeWithText("Amount").performTextInput("1.5")
        rule.onNodeWithText("Share").performClick()
        val chooser = shadowOf(rule.activity).nextStartedActivity
        val shared = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        assertEquals("$address\ncalmetia:$address?amount=1.5", shared)
    }
}
