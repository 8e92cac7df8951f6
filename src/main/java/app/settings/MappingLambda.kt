/*
 * Bundles unrelated one-argument conversions into one callable, with caseIndex picking the branch.
 * The branches cover query-string encoding, field reads, hex formatting, NativeBridge lookups,
 * balance summaries and warning logs. Each branch casts p1 to the type it expects, so an argument
 * of the wrong type fails with a ClassCastException.
 */
package app.settings

import android.util.Log
import app.asset.HeldBalance
import app.asset.TransactionInstruction
import app.selnobex.asset.AssetSource
import app.uri.AssetMetadata
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.db.entity.TransactionEntity
import io.ixvilix.kmp.tor.common.core.Resource
import io.ixvilix.kmp.tor.resource.noexec.tor.internal._NoExecPlatformKt
import java.net.URLEncoder

/**
 * Small single-argument functions shared across the app, selected by [caseIndex].
 */
class MappingLambda(@JvmField val caseIndex: Int) : q6.c_2 {
    override fun invoke(p1: Any?): Any? =
        when (caseIndex) {
            0 -> {
                // Key and value are encoded separately as UTF-8 and joined by '='; for example,
                // Pair("a b", "c&d") gives "a+b=c%26d".
                val (key, value) = p1 as Pair<String, String>
                "${URLEncoder.encode(key, "UTF-8")}=${URLEncoder.encode(value, "UTF-8")}"
            }
            1 -> {
                (p1 as B2.Q_2).a(0, MappingLambda(2))
                Unit
            }
            2 -> {
                (p1 as B2.f0_2).a = true
                Unit
            }
            3 -> (p1 as TransactionEntity).txid
            4 -> _NoExecPlatformKt.c(p1 as Resource.Config.Builder)
            5 -> _NoExecPlatformKt.b(p1 as Resource.Config.Builder)
            6 -> (p1 as O2.c_2).C()
            7 ->
                (p1 as O2.c_2).let { rs ->
                    val list = ArrayList<Int>()
                    // Column 0 is read from each row while rs.C() returns true. toInt() keeps only
                    // the low 32 bits, so 4294967297 becomes 1.
                    while (rs.C()) {
                        list.add(rs.getLong(0).toInt())
                    }
                    list.toList()
                }
            // For a Byte, the formatter prints the unsigned value as two hex digits: 10 gives "0a"
            // and -1 gives "ff".
            8, 9, 10, 17, 26, 28 -> "%02x".format(p1 as Byte)
            11 -> (p1 as AssetMetadata).assetId
            12 -> (p1 as String).trim()
            13 -> NativeBridge.getOpReturnData(p1 as ByteArray)
            14 -> NativeBridge.getSerializedTransactionForHash(p1 as String)
            15 ->
                (p1 as Map.Entry<String, HeldBalance>).let {
                    val (assetId, held) = p1
                    // Asset id "abcdef1234" with quantity 5 and 2 UTXOs gives "abcdef12=5(2u)".
                    // Ids shorter than eight characters are kept whole.
                    val id = assetId.take(8)
                    val qty = held.quantity
                    val utxos = held.utxoCount
                    "$id=$qty($utxos" + "u)"
                }
            // A blank string such as " " still counts as non-empty.
            16 -> (p1 as String).isNotEmpty()
            18 ->
                (p1 as Pair<String, *>).let { (rawAddress, rawQty) ->
                    "input row ${rawAddress.take(12)}:$rawQty qty=0, not shown to be plain change"
                }
            // Cases 19 and 21 make the same call, as do cases 20 and 22.
            19 -> NativeBridge.getTransactionOutputsForHash(p1 as String)
            20 -> NativeBridge.getTransactionInputsForHash(p1 as String)
            21 -> NativeBridge.getTransactionOutputsForHash(p1 as String)
            22 -> NativeBridge.getTransactionInputsForHash(p1 as String)
            23 -> (p1 as TransactionInstruction).let { !it.excluded && !it.skipped }
            24 -> NativeBridge.rawTransactionId(p1 as ByteArray)
            25 -> (p1 as AssetSource).describe()
            27 -> {
                Log.w("SyncService", p1 as String)
                Unit
            }
            else -> {
                // Any index without its own branch logs p1 under the SyncWorker tag.
                Log.w("SyncWorker", p1 as String)
                Unit
            }
        }
}
