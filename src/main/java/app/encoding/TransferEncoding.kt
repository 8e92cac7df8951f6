package app.encoding

import app.asset.TransferSpec

/**
 * The OP_RETURN script of a DigiAssets transfer without metadata (opcode 0x15): "DA", [version],
 * then per instruction the flags byte(s) and the amount (one byte for a percent, else fixed precision).
 */
fun encodeTransfers(version: Int, transfers: List<TransferSpec>): ByteArray {
    val bits = BitSink()
    for (b in byteArrayOf(0x44, 0x41, version.toByte(), 0x15)) bits.put(b.toLong() and 0xFF, 8)
    for (t in transfers) {
        bits.put(if (t.skip) 1 else 0, 1)
        bits.put(if (t.range) 1 else 0, 1)
        bits.put(if (t.percent) 1 else 0, 1)
        bits.put(t.outputIndex.toLong(), if (t.range) 13 else 5)
        if (t.percent) bits.put(t.amount, 8) else putFixedPrecision(bits, t.amount)
    }
    val data = bits.toByteArray()
    val push = if (data.size <= 0x4B) byteArrayOf(data.size.toByte()) else byteArrayOf(0x4C, data.size.toByte())
    return byteArrayOf(0x6A) + push + data
}

/** The shortest fixed-precision form of [value], as BitReader.readFixedPrecision reads it. */
private fun putFixedPrecision(bits: BitSink, value: Long) {
    require(value >= 0) { "negative amount" }
    if (value < 32) return bits.put(0, 3).also { bits.put(value, 5) }
    var mantissa = value
    var exponent = 0
    while (mantissa % 10 == 0L && exponent < 15) { mantissa /= 10; exponent++ }
    for (rid in 2..6) {
        val expBits = if (rid < 5) 4 else 3
        val mantBits = rid * 8 - 3 - expBits
        var m = mantissa
        var e = exponent
        // The 3-bit exponent holds at most 7; the rest of the zeros stay in the mantissa.
        while (e >= (1 shl expBits)) { m *= 10; e-- }
        if (m < (1L shl mantBits)) {
            bits.put((rid - 1).toLong(), 3)
            bits.put(m, mantBits)
            return bits.put(e.toLong(), expBits)
        }
    }
    require(value < (1L shl 54)) { "amount too large" }
    bits.put(3, 2)
    bits.put(value, 54)
}

private class BitSink {
    private val bytes = java.io.ByteArrayOutputStream()
    private var current = 0
    private var used = 0

    fun put(value: Long, count: Int) {
        for (i in count - 1 downTo 0) {
            current = (current shl 1) or ((value shr i) and 1L).toInt()
            if (++used == 8) { bytes.write(current); current = 0; used = 0 }
        }
    }

    fun toByteArray(): ByteArray {
        if (used > 0) bytes.write(current shl (8 - used))
        return bytes.toByteArray()
    }
}
