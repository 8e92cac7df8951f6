package app.evaluation

import android.content.Context
import android.content.SharedPreferences
import app.asset.AggregationMode
import app.asset.BitReader
import app.asset.TransferInstruction
import app.uri.OperationType
import app.util.AppUtils
import io.calmetia.core.asset.DecodedAssetHeader

/**
 * Kind 25 of this merged class: reads the DigiAssets payload of an OP_RETURN script
 * ("DA", version, opcode, metadata, issued amount, transfer instructions, issuance flags).
 */
class ClipContentBuilder(val kind: Int, @Suppress("UNUSED_PARAMETER") marker: Byte) {

    /** The context kind: the asset manager's proof store (the network's sync-data preferences). */
    lateinit var preferences: SharedPreferences

    constructor(context: Context) : this(0, 0.toByte()) {
        preferences = context.getSharedPreferences("dgb_sync_data${AppUtils.testnetSuffix(context)}", Context.MODE_PRIVATE)
    }

    /** The update-check kind: the client the releases API is asked through. */
    lateinit var httpClient: okhttp3.OkHttpClient

    constructor(httpClient: okhttp3.OkHttpClient) : this(1, 0.toByte()) {
        this.httpClient = httpClient
    }

    /** The camera's analysis kind: the scanner's analyzer, whose reader and callback CameraTask decodes each frame for. */
    var target: Any? = null

    constructor(analyzer: analysis.Image) : this(2, 0.toByte()) {
        target = analyzer
    }

    /** The decoded payload of [script], or null when it is no well-formed asset payload. */
    fun decode(script: ByteArray): DecodedAssetHeader? = decodeHeader(script)

    /** Same as [decodeHeader]; the issuance and hop paths call it under this name. */
    fun parse(script: ByteArray): DecodedAssetHeader? = decodeHeader(script)

    fun decodeHeader(script: ByteArray): DecodedAssetHeader? {
        val data = unwrapPayload(script) ?: return null
        if (data.size < 4 || data[0] != 0x44.toByte() || data[1] != 0x41.toByte()) return null
        val version = data[2].toInt() and 0xFF
        val opcode = data[3].toInt() and 0xFF
        val operation = when (opcode shr 4) {
            0 -> OperationType.ISSUANCE
            1 -> OperationType.TRANSFER
            2 -> OperationType.BURN
            else -> return null
        }
        // The low nibble says where the metadata hashes are: 1 = SHA1 torrent + SHA256 in the data,
        // 2 = SHA1 in the data (SHA256 in a multisig output), 3 = both in multisig, 4 = SHA1 only, 5/6 = none.
        val metaLength = when (opcode and 0x0F) {
            1 -> 52
            2, 4 -> 20
            3, 5, 6 -> 0
            else -> return null
        }
        return runCatching {
            val reader = BitReader(data)
            reader.skipBits(32)
            val metadataRef = if (metaLength == 52) {
                reader.skipBits(20 * 8)
                rawCid(ByteArray(32) { reader.readBits(8).toByte() })
            } else {
                reader.skipBits(metaLength * 8)
                null
            }
            val issuance = operation == OperationType.ISSUANCE
            val amount = if (issuance) reader.readFixedPrecision() else null
            // An issuance keeps its last byte for the flags.
            val reserved = if (issuance) 8 else 0
            val instructions = ArrayList<TransferInstruction>()
            while (reader.bitsRemaining() - reserved >= 8) {
                val skip = reader.readBits(1) == 1L
                val range = reader.readBits(1) == 1L
                val percent = reader.readBits(1) == 1L
                val output = reader.readBits(if (range) 13 else 5).toInt()
                val value = if (percent) reader.readBits(8) else reader.readFixedPrecision()
                // In a burn, output 31 without range names the burnt amount.
                val burn = operation == OperationType.BURN && !range && output == 31
                instructions.add(TransferInstruction(skip, range, percent, output, value, burn))
            }
            if (reader.bitsRemaining() != reserved) return null
            var divisibility = 0
            var locked = false
            var aggregation = AggregationMode.AGGREGATABLE
            if (issuance) {
                divisibility = reader.readBits(3).toInt()
                locked = reader.readBits(1) == 1L
                aggregation = AggregationMode.values().getOrNull(reader.readBits(2).toInt()) ?: return null
            }
            DecodedAssetHeader(
                operation, version, opcode, metadataRef, amount, divisibility, locked, aggregation, instructions
            )
        }.getOrNull()
    }

    companion object {
        /** Whether version [candidate] ("1.2.10") is above [current] ("1.2.9"), compared number by number. */
        @JvmStatic
        fun isNewer(candidate: String, current: String): Boolean {
            fun parts(version: String) = version.split('.', '-').map { it.takeWhile(Char::isDigit).toIntOrNull() ?: 0 }
            val a = parts(candidate)
            val b = parts(current)
            for (i in 0 until maxOf(a.size, b.size)) {
                val x = a.getOrElse(i) { 0 }
                val y = b.getOrElse(i) { 0 }
                if (x != y) return x > y
            }
            return false
        }

        /** The bytes pushed after OP_RETURN (direct push or OP_PUSHDATA1/2), or null. */
        @JvmStatic
        fun unwrapPayload(script: ByteArray): ByteArray? {
            if (script.size < 2 || script[0] != 0x6A.toByte()) return null
            val op = script[1].toInt() and 0xFF
            val (start, length) = when {
                op in 1..0x4B -> 2 to op
                op == 0x4C && script.size >= 3 -> 3 to (script[2].toInt() and 0xFF)
                op == 0x4D && script.size >= 4 -> 4 to ((script[2].toInt() and 0xFF) or ((script[3].toInt() and 0xFF) shl 8))
                else -> return null
            }
            if (start + length != script.size) return null
            return script.copyOfRange(start, script.size)
        }

        /** CIDv1 (raw codec, sha2-256) of a metadata SHA256, base32 as IPFS writes it. */
        private fun rawCid(sha256: ByteArray): String {
            val bytes = byteArrayOf(0x01, 0x55, 0x12, 0x20) + sha256
            val alphabet = "abcdefghijklmnopqrstuvwxyz234567"
            val out = StringBuilder("b")
            var buffer = 0
            var bits = 0
            for (b in bytes) {
                buffer = (buffer shl 8) or (b.toInt() and 0xFF)
                bits += 8
                while (bits >= 5) {
                    out.append(alphabet[(buffer shr (bits - 5)) and 31])
                    bits -= 5
                }
            }
            if (bits > 0) out.append(alphabet[(buffer shl (5 - bits)) and 31])
            return out.toString()
        }
    }
}
