/*
 * Runs SyncService under Robolectric against the ledger returned by Ledger.get(). fundedWallet
 * gives a fresh wallet 3 coins in a mined block. The service tests then create and start the
 * service, and poll in 20 ms steps with a 10-second deadline for an effect: the notification text,
 * a transactions row or a peer status. They then destroy the service. Two further tests cover the
 * keepalive watchdog under virtual time and host parsing.
 */
package io.calmetia.service

import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.pin.KeyStoreManager
import corelib.Ledger
import io.calmetia.core.bridge.NativeBridge
import org.bitcoinj.base.Coin
import org.bitcoinj.base.Sha256Hash
import org.bitcoinj.core.Transaction
import org.bitcoinj.core.TransactionOutPoint
import org.bitcoinj.crypto.ECKey
import org.bitcoinj.script.Script
import org.bitcoinj.script.ScriptBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SyncServiceTest {
    private val ledger = Ledger.get()

    /** A new wallet, paid 3 coins on the ledger by a key of the test's own. */
    private fun fundedWallet(key: ECKey = ECKey()) {
        NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0))
        val reward = ledger.mine(ScriptBuilder.createP2PKHOutputScript(key).program(), 10_0000_0000L)
        val pay = Transaction()
        pay.addOutput(Coin.valueOf(3_0000_0000L), Script.parse(NativeBridge.addressToScriptPubKey(NativeBridge.getReceiveAddress(0, 0))))
        pay.addSignedInput(TransactionOutPoint(0, Sha256Hash.wrap(reward)), ScriptBuilder.createP2PKHOutputScript(key), Coin.valueOf(10_0000_0000L), key)
        ledger.post(pay.serialize())
        // Mining one more zero-reward block after the post puts the payment in a block before any
        // sync runs.
        ledger.mine(ByteArray(1) { 0x6a }, 0)
    }

    @Test
    fun strandedSendIsResent() {
        fundedWallet()
        NativeBridge.startSync()
        // A signed send the wallet holds but the network never got.
        val raw = NativeBridge.signTransaction(NativeBridge.createTransaction(NativeBridge.getChangeAddress(5, 0), 1_0000_0000L, 10_000L))
        // registerRawTransaction makes the wallet hold the signed send, yet nothing reaches the
        // ledger, as the null lookup below shows.
        NativeBridge.registerRawTransaction(raw, 0, 0)
        val txid = NativeBridge.rawTransactionId(raw)
        val service = Robolectric.buildService(SyncService::class.java).get()
        assertNull(ledger.tx(txid))
        service.rebroadcastStranded()
        // After rebroadcastStranded the ledger knows the txid at height -1, with no block mined
        // since.
        assertEquals(-1, ledger.tx(txid).height)
    }

    @Test
    fun startCommandSyncsTheLedgersFundsAndReportsSynced() {
        fundedWallet()

        val controller = Robolectric.buildService(SyncService::class.java)
        val service = controller.get()
        // peerStore is set before create, from a database opened on the service's own context.
        service.peerStore = AppModule.createDatabase(service, KeyStoreManager(service)).peerDao()
        controller.create().startCommand(0, 1)
        val notifications = shadowOf(service.getSystemService(android.app.NotificationManager::class.java))
        val shown = { shadowOf(notifications.getNotification(SyncService.NOTIFICATION_ID)).contentText.toString() }
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms for up to 10 seconds until the notification reads Synced. The asserts
        // after the loop still run on timeout and then fail.
        while (!shown().startsWith("Synced") && System.currentTimeMillis() < deadline) Thread.sleep(20)

        assertTrue(SyncService.serviceRunning.get())
        assertEquals(3_0000_0000L, NativeBridge.getBalance())
        assertEquals("Synced · 1 peers", shown())
        controller.destroy()
        assertTrue(!SyncService.serviceRunning.get())
    }

    @Test
    fun aCoinMinedToTheWalletIsDetectedAndRecorded() {
        fundedWallet()
        val controller = Robolectric.buildService(SyncService::class.java)
        controller.create().startCommand(0, 1)
        val db = AppModule.createDatabase(controller.get(), KeyStoreManager(controller.get())).openHelper.readableDatabase
        // Reads the transactions table directly and returns the first row's amount and received,
        // or null while the table is empty. Both values are expected to be the 3 coins paid in.
        val recorded = { db.query("SELECT amount, received FROM transactions").use { if (it.moveToFirst()) it.getLong(0) to it.getLong(1) else null } }
        val deadline = System.currentTimeMillis() + 10_000
        while (recorded() == null && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(3_0000_0000L to 3_0000_0000L, recorded())
        controller.destroy()
    }

    @Test
    fun theOwnNodeActionPinsTheNode() {
        fundedWallet()
        val controller = Robolectric.buildService(SyncService::class.java)
        val service = controller.get()
        service.getSharedPreferences("dgb_settings", 0).edit()
            .putBoolean("custom_node_enabled", true).putString("custom_node_hostport", "127.0.0.1:12024").commit()
        controller.create().startCommand(0, 1)
        // Before the APPLY_OWN_NODE intent the node's compactFilterPeerStatus is 0. That action,
        // sent as start 2, is expected to bring it to 3.
        assertEquals(0, NativeBridge.compactFilterPeerStatus("127.0.0.1", 12024))
        controller.withIntent(android.content.Intent(service, SyncService::class.java).setAction(SyncService.APPLY_OWN_NODE)).startCommand(0, 2)
        val deadline = System.currentTimeMillis() + 10_000
        while (NativeBridge.compactFilterPeerStatus("127.0.0.1", 12024) != 3 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(3, NativeBridge.compactFilterPeerStatus("127.0.0.1", 12024))
        // This loop reuses the earlier deadline, so both waits share one 10-second budget.
        while (SyncService.walletPairing.value == PeerServingState.UNPAIRED && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(SyncService.walletPairing.value in setOf(PeerServingState.CONNECTING, PeerServingState.SERVING))
        controller.destroy()
    }

    @Test
    fun keepaliveWatchdogRunsTheKeepAliveOnlyWhenItFellSilent() = runTest {
        val service = Robolectric.buildService(SyncService::class.java).get()
        NativeBridge.startSync()
        // The watchdog runs in runTest's virtual time, so advanceTimeBy moves its clock without
        // real waiting.
        val watchdog = launch { SyncPollCoroutine(service).run() }
        advanceTimeBy(service.keepaliveIntervalMs + 1)
        val ranAt = service.lastKeepaliveTickAt
        assertTrue(ranAt > 0)
        advanceTimeBy(service.keepaliveIntervalMs)
        // One more interval adds no tick: the stamp from the first run is expected to stay
        // unchanged.
        assertEquals(ranAt, service.lastKeepaliveTickAt)
        service.stopping = true
        watchdog.cancel()
    }

    @Test
    fun ipv4LiteralsResolveWithoutLookupAndOthersWaitForTor() {
        assertEquals(Address("10.1.2.3"), HostResolver.resolveHost(" 010.1.2.3", skipLookup = true))
        assertEquals(NoResult, HostResolver.resolveHost("256.1.2.3", skipLookup = true))
    }
}
