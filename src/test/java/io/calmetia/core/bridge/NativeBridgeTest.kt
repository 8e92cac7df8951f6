/*
 * Tests NativeBridge against the ledger returned by Ledger.get(). A bad mnemonic is refused, and
 * coins and DigiDollars paid to a new wallet show after startSync and can be sent on. Each payment
 * test mines a reward to an ECKey of its own and spends it to the wallet with a bitcoinj
 * transaction posted to the ledger. It then syncs, sends, and checks that the ledger holds the
 * send and that the balance dropped.
 */
package io.calmetia.core.bridge

import corelib.Ledger
import corelib.Net
import org.bitcoinj.base.LegacyAddress
import org.bitcoinj.base.Coin
import org.bitcoinj.base.Sha256Hash
import org.bitcoinj.core.Transaction
import org.bitcoinj.core.TransactionOutPoint
import org.bitcoinj.crypto.ECKey
import org.bitcoinj.script.Script
import org.bitcoinj.script.ScriptBuilder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric, as every test reaching NativeBridge: a JVM binds core-lib to one class loader.
@RunWith(RobolectricTestRunner::class)
class NativeBridgeTest {
    /**
     * getReceiveAddress(0, 1) must start with "dgb1". getReceiveAddress(0, 0) must start with "D"
     * and pass isValidAddress, and it is the one returned.
     */
    private fun newWallet(): String {
        val words = NativeBridge.generateMnemonic(128)
        assertEquals(12, words.split(" ").size)
        assertTrue(NativeBridge.isValidMnemonic(words))
        assertTrue(NativeBridge.createWalletFromBytes(words.toByteArray(), ByteArray(0)))
        assertTrue(NativeBridge.getReceiveAddress(0, 1).startsWith("dgb1"))
        return NativeBridge.getReceiveAddress(0, 0).also { assertTrue(it.startsWith("D") && NativeBridge.isValidAddress(it)) }
    }

    @Test
    fun invalidMnemonicIsRefused() {
        // Twelve copies of one valid word fail the mnemonic checksum, so both the check and wallet
        // creation refuse them.
        val words = "abandon ".repeat(12).trim()
        assertFalse(NativeBridge.isValidMnemonic(words))
        assertFalse(NativeBridge.createWalletFromBytes(words.toByteArray(), ByteArray(0)))
    }

    @Test
    fun fundsFromTheLedgerShowAfterSyncAndASignedSendMovesThem() {
        val address = newWallet()
        val ledger = Ledger.get()
        // The test's own key earns a block reward and pays 5 coins to the wallet.
        val key = ECKey()
        // Amounts use 1_0000_0000 units per coin: the reward is 10 coins, of which 5 go to the
        // wallet.
        val reward = ledger.mine(ScriptBuilder.createP2PKHOutputScript(key).program(), 10_0000_0000L)
        val pay = Transaction()
        pay.addOutput(Coin.valueOf(5_0000_0000L), Script.parse(NativeBridge.addressToScriptPubKey(address)))
        pay.addSignedInput(TransactionOutPoint(0, Sha256Hash.wrap(reward)), ScriptBuilder.createP2PKHOutputScript(key), Coin.valueOf(10_0000_0000L), key)
        ledger.post(pay.serialize())
        ledger.mine(ByteArray(1) { 0x6a }, 0)
        // The wallet has not synced yet, so the mined payment is not counted until startSync.
        assertEquals(0L, NativeBridge.getBalance())
        NativeBridge.startSync()
        assertEquals(5_0000_0000L, NativeBridge.getBalance())

        val back = LegacyAddress.fromPubKeyHash(Net.MAIN, key.pubKeyHash).toString()
        val txid = NativeBridge.publishTransaction(NativeBridge.signTransaction(NativeBridge.createTransaction(back, 1_0000_0000L, 10_000L)))
        assertEquals(txid, ledger.tx(txid).txid)
        ledger.mine(ByteArray(1) { 0x6a }, 0)
        NativeBridge.startSync()
        // The fee is the fifth |-separated field of the history line that begins with the txid.
        // The expected balance is 5 − 1 = 4 coins less that fee.
        val fee = NativeBridge.getTransactionDetails().lines().first { it.startsWith(txid) }.split("|")[4].toLong()
        assertTrue(fee > 0)
        assertEquals(4_0000_0000L - fee, NativeBridge.getBalance())
    }

    @Test
    fun digiDollarsPostedToTheWalletCanBeSent() {
        newWallet()
        val ledger = Ledger.get()
        val key = ECKey()
        val reward = ledger.mine(ScriptBuilder.createP2PKHOutputScript(key).program(), 10_0000_0000L)
        // The test's key issues 500 cents to the wallet's taproot key and 1 coin for fees.
        val issue = Transaction()
        issue.addOutput(Coin.ZERO, Script.parse(("5120" + NativeBridge.getDigiDollarTaprootKeyHex()).hexToByteArray()))
        // The 500 travels in a zero-value data output as "DD" followed by an 8-byte long,
        // big-endian as ByteBuffer writes by default.
        issue.addOutput(Coin.ZERO, ScriptBuilder.createOpReturnScript("DD".toByteArray() + java.nio.ByteBuffer.allocate(8).putLong(500).array()))
        issue.addOutput(Coin.valueOf(1_0000_0000L), Script.parse(NativeBridge.addressToScriptPubKey(NativeBridge.getReceiveAddress(0, 1))))
        issue.addSignedInput(TransactionOutPoint(0, Sha256Hash.wrap(reward)), ScriptBuilder.createP2PKHOutputScript(key), Coin.valueOf(10_0000_0000L), key)
        ledger.post(issue.serialize())
        NativeBridge.startSync()
        assertEquals(500L, NativeBridge.getDigiDollarBalance())

        // Any valid DigiDollar address serves as the destination: here, the part before the first
        // | of the first derived entry.
        val to = NativeBridge.deriveDigiDollarAddresses(ByteArray(64), 1, 0)[0].split("|")[0]
        assertTrue(NativeBridge.isValidDigiDollarAddress(to))
        val txid = NativeBridge.sendDigiDollar(to, 200)
        assertEquals(txid, ledger.tx(txid).txid)
        // 500 − 200 leaves 300.
        assertEquals(300L, NativeBridge.getDigiDollarBalance())
    }
}
