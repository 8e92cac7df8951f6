/*
 * Tests that `TxReconciler` sweeps a profile's plain coins and holds back coins flagged as assets.
 * Two coins pay an address derived from a second seed. The verdict map marks the second coin as an
 * asset, while the classifier's lambdas decide nothing. The single outcome broadcasts the first
 * coin's 5_0000_0000 satoshis, lists the second coin as held back, and leaves the sweep txid as
 * the only pending outgoing transaction.
 */
package app.chain

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.asset.RuleResult
import app.classify.UtxoClassifier
import app.node.UtxoEntry
import app.wallet2.OutgoingTxStore
import app.wallet2.TransactionCache
import corelib.Ledger
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TxReconcilerTest {
    @Test
    fun plainCoinsAreSweptAndAssetCoinsHeldBack() = runBlocking {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // This wallet supplies the destination address.
        NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0))
        // A separate seed owns the found coins, so the sweep spends coins that are not this
        // wallet's.
        val seed = NativeBridge.mnemonicToSeed(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0))
        val profile = Profile.defaults[0]
        val address = NativeBridge.deriveAddresses(seed, profile.hmacKey, profile.derivationPath + CoinSelector.harden(0), 20, 10, 0)[0]
        val script = NativeBridge.addressToScriptPubKey(address)
        val hex = script.joinToString("") { "%02x".format(it) }
        // `Ledger.get().mine` gives each coin a txid paying the script, always at vout 0.
        val coins = listOf(5_0000_0000L, 1_0000_0000L).map { UtxoEntry(Ledger.get().mine(script, it), 0, it, address, 1, hex) }
        val finding = ProfileResult(profile, listOf(address), listOf(DerivedAddress(address, 0, 0)), coins, emptyMap(), true)
        // All three classifier lambdas return null, false or UNKNOWN, so only the verdict map
        // separates the coins.
        val classifier = UtxoClassifier({ null }, { false }, { RuleResult.UNKNOWN })
        val reconciler = TxReconciler(OutgoingTxStore(context), TransactionCache(context), classifier)
        val dest = NativeBridge.getReceiveAddress(0, 0)
        // Keys are `txid:vout`; `true` marks the second coin as the one held back.
        val verdicts = mapOf("${coins[0].txid}:0" to false, "${coins[1].txid}:0" to true)
        val outcome = (reconciler.reconcile(seed, listOf(finding), dest, 100_000L, emptySet(), verdicts, false).outcomes as List<*>)
            .single() as SweepOutcome
        // Only the first coin's amount is counted as swept.
        assertEquals(BroadcastState.BROADCAST to 5_0000_0000L, outcome.broadcastState to outcome.sweptSat)
        assertEquals(listOf(coins[1]), outcome.heldBackAssets)
        // The sweep's txid is the only one left pending in the outgoing store.
        assertEquals(setOf(outcome.txid), OutgoingTxStore(context).pendingTxids())
    }
}
