/*
 * Robolectric tests of `AssetManager`, built over a database from `AppModule` and real
 * collaborators backed by empty `MultiAssetSource` lists and a plain `OkHttpClient`. They cover
 * computing balances from stored rows and a spent-state callback, finding the asset marker in an
 * output list, resolving an asset carried from a parent transaction, and the verification state
 * the asset screen shows. Outputs are given as strings of the form `index|value|scriptHex`.
 */
package app.asset

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.deferred.AppModule
import app.encoding.encodeTransfers
import app.evaluation.ClipContentBuilder
import app.metadata.IpfsClient
import app.pin.KeyStoreManager
import app.selnobex.asset.MultiAssetSource
import app.selnobex.asset.TxClient
import app.wallet2.OutgoingTxStore
import app.wallet2.TransactionCache
import asset.metadata.AssetMetadataService
import io.calmetia.core.db.entity.UtxoEntity
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import android.os.Looper
import app.ui.wallet.AssetViewModel
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import verification.VerificationState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AssetManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val db = AppModule.createDatabase(context, KeyStoreManager(context))
    private val http = OkHttpClient()
    private val manager = AssetManager(
        db.utxoDao(), db.transactionDao(), db.assetMetadataDao(),
        AssetMetadataService(IpfsClient(http), db.assetMetadataDao(), MultiAssetSource(emptyList())), MultiAssetSource(emptyList()),
        OutgoingTxStore(context), TransactionCache(context), HopChecker(db.assetProvenanceDao()), ClipContentBuilder(context), TxClient(http),
    )
    /**
     * The owned-script set in the first test names this script in upper-case hex, `"76A9"`.
     */
    private val mine = byteArrayOf(0x76, 0xa9.toByte())

    /**
     * Each row is an unspent asset output of 600 satoshis at height 5.
     */
    private fun row(txid: String, vout: Int, script: ByteArray, assetId: String, qty: Long) =
        UtxoEntity(txid, vout, script, 600L, 5L, true, assetId, qty, false)

    /**
     * Tracing the test: a:0 (A, 7) counts; a:1 is excluded by the callback; b:0 has a foreign
     * script; c:0 (B, 4) counts. So A = 7 from 1 output and B = 4 from 1 output.
     */
    @Test fun balancesCountOnlyOwnedRowsTheCoreCallsUnspent() = runBlocking {
        db.utxoDao().insertAll(
            listOf(row("a", 0, mine, "A", 7L), row("a", 1, mine, "A", 5L), row("b", 0, byteArrayOf(0x51), "A", 3L), row("c", 0, mine, "B", 4L))
        )
        // a:1 is spent per the core (state 0); b:0 is not the wallet's script.
        val held = manager.computeBalances(setOf("76A9")) { txid, vout -> if (txid == "a" && vout == 1) 0 else 1 }!!
        // Only quantity and output count per asset are compared.
        assertEquals(mapOf("A" to (7L to 1), "B" to (4L to 1)), held.mapValues { it.value.quantity to it.value.utxoCount })
    }

    /**
     * `hasAssetMarker` returns true when a payload decodes, false when none does, and null for an
     * empty output array.
     */
    @Test fun assetMarkerIsTheFirstOpReturnThatDecodes() {
        // The payload holds a single transfer row of 5 units.
        val payload = AssetManager.toHex(encodeTransfers(2, listOf(TransferSpec(false, false, false, 0, 5L))))
        assertEquals(true, manager.hasAssetMarker(arrayOf("0|600|76a9", "1|0|$payload")))
        assertEquals(false, manager.hasAssetMarker(arrayOf("0|600|76a9", "1|0|6a024441")))
        assertEquals(null, manager.hasAssetMarker(arrayOf()))
    }

    /**
     * Selecting an asset with no stored rules should end in UNVERIFIED rather than stay in
     * CHECKING.
     */
    @Test fun assetScreenMarksAnAssetWithUnknownRulesUnverified() {
        val vm = AssetViewModel(manager, db.assetMetadataDao())
        vm.selectAsset("La1")
        val end = System.currentTimeMillis() + 5000
        // The loop idles the main looper so posted work runs, sleeps so background work can
        // progress, and gives up after 5 seconds.
        while (vm.verificationState.value == VerificationState.CHECKING && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(VerificationState.UNVERIFIED, vm.verificationState.value)
    }

    /**
     * Tests that a spent parent output brings its share of a percent row into the child's
     * resolution.
     */
    @Test fun aSpentOutputThatAPercentRowPaidBringsItsShare() = runBlocking {
        // Keeps the encoding from its seventh byte on, so only the row bytes are spliced into the
        // hand-built issuance.
        fun rows(spec: TransferSpec) = encodeTransfers(3, listOf(spec)).let { it.copyOfRange(6, it.size) }
        // the parent issues 1000 units; its percent row pays output 0 half of them, the last output the rest
        val issued = rows(TransferSpec(false, false, false, 0, 1000L))
        // The issuance is assembled from a header, 52 zero bytes, the 1000-unit row without its
        // first byte, a 50-percent row and a closing byte.
        val issuance = byteArrayOf(0x44, 0x41, 3, 0x01) + ByteArray(52) + issued.copyOfRange(1, issued.size) +
            rows(TransferSpec(false, false, true, 0, 50L)) + byteArrayOf(0x10)
        // Both txids are 64 hex characters long.
        val parent = "a".repeat(64)
        val child = "b".repeat(64)
        // Parent output 1 wraps the issuance after `0x6A` and its length byte. The lookup lambda
        // returns these lines by txid, and the child's only input is `parent|0`. Output 0 gets 500
        // units; the child's row pays 100, leaving 400 for its output 2.
        val lines = mapOf<String, Array<String?>>(
            parent to arrayOf("0|600|76a9", "1|0|" + AssetManager.toHex(byteArrayOf(0x6A, issuance.size.toByte()) + issuance), "2|600|76a9"),
            child to arrayOf("0|600|76a9", "1|0|" + AssetManager.toHex(encodeTransfers(3, listOf(TransferSpec(false, false, false, 0, 100L)))), "2|600|76a9"),
        )
        // the child spends the parent's output 0 (500 units): after its row's 100, its last output holds the rest
        assertEquals(true, manager.resolveCachedAsset(child, 2, { lines[it] }, { arrayOf("$parent|0") }, { true }, null, null))
    }
}
