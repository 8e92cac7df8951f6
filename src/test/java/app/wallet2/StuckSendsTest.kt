/*
 * Builds a wallet whose outgoing-send store lists three txids: one mined, one published but
 * unmined, and one the ledger never saw. It then runs clearStuckSendsCoroutine and checks the
 * result. Coins reach the wallet through a hand-signed spend of a separate ECKey's mined reward,
 * which lets the wallet make its own sends back to that key. The status text must count one
 * cleared send, and the pending list must keep only the unmined one.
 */
package app.wallet2

import app.deferred.AppModule
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.test.core.app.ApplicationProvider
import app.pin.KeyStoreManager
import app.settings.clearStuckSendsCoroutine
import corelib.Ledger
import corelib.Net
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.runBlocking
import org.bitcoinj.base.Coin
import org.bitcoinj.base.LegacyAddress
import org.bitcoinj.base.Sha256Hash
import org.bitcoinj.core.Transaction
import org.bitcoinj.core.TransactionOutPoint
import org.bitcoinj.crypto.ECKey
import org.bitcoinj.script.Script
import org.bitcoinj.script.ScriptBuilder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StuckSendsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun clearingStuckSendsDropsWhatTheWalletLostAndKeepsWhatIsInFlight() = runBlocking {
        // The WalletManager gets its own database-backed UtxoSource; the native wallet is created
        // separately on the next line.
        val wallet = WalletManager(context, KeyStoreManager(context), UtxoSource(AppModule.createDatabase(context, KeyStoreManager(context)).utxoDao()), null, null)
        NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0))
        val ledger = Ledger.get()
        val key = ECKey()
        val reward = ledger.mine(ScriptBuilder.createP2PKHOutputScript(key).program(), 10_0000_0000L)
        val pay = Transaction()
        pay.addOutput(Coin.valueOf(5_0000_0000L), Script.parse(NativeBridge.addressToScriptPubKey(NativeBridge.getReceiveAddress(0, 0))))
        // Spends output 0 of the reward, signed with the key that owns it, paying 5 coins to the
        // wallet's first receive address.
        pay.addSignedInput(TransactionOutPoint(0, Sha256Hash.wrap(reward)), ScriptBuilder.createP2PKHOutputScript(key), Coin.valueOf(10_0000_0000L), key)
        ledger.post(pay.serialize())
        // Mining a block with a zero reward confirms the payment before sync.
        ledger.mine(ByteArray(1) { 0x6a }, 0)
        NativeBridge.startSync()
        val back = LegacyAddress.fromPubKeyHash(Net.MAIN, key.pubKeyHash).toString()
        // Each send pays 1 coin back to the key's address with a 10,000 fee and returns the
        // published txid.
        fun send() = NativeBridge.publishTransaction(NativeBridge.signTransaction(NativeBridge.createTransaction(back, 1_0000_0000L, 10_000L)))
        val confirmed = send()
        // This block confirms the first send; the second is published afterwards and stays
        // unmined.
        ledger.mine(ByteArray(1) { 0x6a }, 0)
        NativeBridge.startSync()
        val inFlight = send()
        val store = OutgoingTxStore(context)
        // The third id was never posted, so the ledger does not know it; all three are recorded as
        // sent.
        for (txid in listOf(confirmed, inFlight, "ab".repeat(32))) store.notifySent(txid, 6000, 0, null, true)

        val status = mutableStateOf<String?>(null)
        clearStuckSendsCoroutine(wallet, status)
        assertEquals("Cleared 1 stuck send(s); corrected 0 asset row(s). Balance updates shortly.", status.value)
        assertEquals(setOf<Any?>(inFlight), store.pendingTxids())
    }
}
