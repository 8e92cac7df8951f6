/*
 * Checks two paths against the local Ledger and NativeBridge. The first funds the wallet with 500
 * DD through a hand-built issue transaction. It shows that digiDollarSendCoroutine returns null
 * and leaves the balance alone while KeyMaterial.prespendCheck is unset, and broadcasts and lowers
 * the balance once it is set. The second stores a seed, an outgoing-send entry and a saved blocks
 * file, then checks that wipe removes all three and reports it. KeyMaterial.prespendCheck is
 * global, so it is reset in finally.
 */
package app.wallet2

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.pin.KeyStoreManager
import corelib.Ledger
import io.calmetia.core.bridge.NativeBridge
import java.io.File
import java.nio.ByteBuffer
import kotlinx.coroutines.runBlocking
import org.bitcoinj.base.Coin
import org.bitcoinj.base.Sha256Hash
import org.bitcoinj.core.Transaction
import org.bitcoinj.core.TransactionOutPoint
import org.bitcoinj.crypto.ECKey
import org.bitcoinj.script.Script
import org.bitcoinj.script.ScriptBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WalletRuntimeTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Shared by both tests; each test instance creates its own database.
     */
    private val utxos = UtxoSource(AppModule.createDatabase(context, KeyStoreManager(context)).utxoDao())

    @Test
    fun digiDollarSendRunsOnlyPastThePreSpendPass() = runBlocking {
        NativeBridge.createWalletFromBytes(NativeBridge.generateMnemonic(128).toByteArray(), ByteArray(0))
        val ledger = Ledger.get()
        val key = ECKey()
        val reward = ledger.mine(ScriptBuilder.createP2PKHOutputScript(key).program(), 10_0000_0000L)
        val issue = Transaction()
        // A zero-value output to the wallet's DD key script; the next output's data script carries
        // "DD" followed by the amount 500 as an 8-byte big-endian long.
        issue.addOutput(Coin.ZERO, Script.parse(("5120" + NativeBridge.getDigiDollarTaprootKeyHex()).hexToByteArray()))
        issue.addOutput(Coin.ZERO, ScriptBuilder.createOpReturnScript("DD".toByteArray() + ByteBuffer.allocate(8).putLong(500).array()))
        // Gives the wallet a 1-coin output at receive index 1, beside the DD one.
        issue.addOutput(Coin.valueOf(1_0000_0000L), Script.parse(NativeBridge.addressToScriptPubKey(NativeBridge.getReceiveAddress(0, 1))))
        issue.addSignedInput(TransactionOutPoint(0, Sha256Hash.wrap(reward)), ScriptBuilder.createP2PKHOutputScript(key), Coin.valueOf(10_0000_0000L), key)
        ledger.post(issue.serialize())
        // Synced without mining, and the 500 balance checked below shows that the unmined issue is
        // read.
        NativeBridge.startSync()
        val runtime = WalletRuntime(ConnectionStore(), utxos, OutgoingTxStore(context), TransactionCache(context))
        val to = NativeBridge.deriveDigiDollarAddresses(ByteArray(64), 1, 0)[0].split("|")[0]

        // No pass installed: refused, nothing is built.
        KeyMaterial.prespendCheck = null
        assertNull(digiDollarSendCoroutine(runtime, to, 200))
        assertEquals(500L, NativeBridge.getDigiDollarBalance())

        // A no-op check counts as the pass; 500 − 200 leaves 300.
        KeyMaterial.prespendCheck = {}
        try {
            val txid = digiDollarSendCoroutine(runtime, to, 200)!!
            assertEquals(txid, ledger.tx(txid).txid)
            assertEquals(300L, NativeBridge.getDigiDollarBalance())
        } finally {
            // Reset so that other tests start with no pass installed.
            KeyMaterial.prespendCheck = null
        }
    }

    @Test
    fun wipeRunsTheWalletsWipeSteps() = runBlocking {
        val wallet = WalletManager(context, KeyStoreManager(context), utxos, null, null)
        wallet.saveMnemonic(NativeBridge.generateMnemonic(128).toByteArray())
        assertTrue(wallet.restoreFromBackup())
        // An entry in the outgoing-send preferences, which the wipe must empty.
        context.getSharedPreferences("dgb_outgoing_tx", 0).edit().putString("ab", "1|2|3|").commit()
        // A saved blocks file in filesDir that the wipe must delete.
        val blocks = File(context.filesDir, "saved_blocks_testnet.bin").apply { writeText("x") }

        // wipe returns a report of which steps succeeded, read below.
        val report = wallet.wipe()
        assertTrue(report.seedGone)
        // The keystore steps clear only where the device key store is registered (ProgramRun's tests register it).
        assertEquals(java.security.Security.getProvider("AndroidKeyStore") != null, report.everythingCleared)
        assertTrue(wallet.isWiped())
        assertFalse(wallet.hasWallet())
        assertFalse(blocks.exists())
        assertTrue(context.getSharedPreferences("dgb_outgoing_tx", 0).all.isEmpty())
    }
}
