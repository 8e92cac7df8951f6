/*
 * Packs bit fields of any width from 1 to 64 into a byte array at a running bit position. A field
 * that does not fit in the current byte is split across byte boundaries. The array is created or
 * doubled only when a write reaches past its end.
 */
package app.util.cache

import kotlin.math.min

/**
 * Writes values most significant bit first. Grows on demand; counts are 1..64.
 */
class BitWriter {
    var buffer: ByteArray? = null
    /**
     * The next bit to write is in byte bitPosition / 8, at bit bitPosition % 8 counted from the
     * high end.
     */
    var bitPosition = 0

    constructor(bitPosition: Int, buffer: ByteArray?) {
        this.bitPosition = bitPosition
        this.buffer = buffer
    }

    constructor()

    fun writeBits(count: Int, value: Long) {
        require(count in 1..64) { "count must be 1..64, got $count" }
        var remaining = count
        while (remaining > 0) {
            val byteIndex = bitPosition ushr 3
            val bitOffset = bitPosition and 7
            val freeBits = 8 - bitOffset
            // Example: at position 5, writing 6 bits of 45 (101101) puts the top 3 bits 101 into
            // the low bits of byte 0, then puts the remaining 101 into the top of byte 1 with
            // shift 5.
            val chunkBits = min(remaining, freeBits)
            remaining -= chunkBits
            val mask = if (chunkBits == 64) -1L else (1L shl chunkBits) - 1
            val chunk = ((value ushr remaining) and mask).toInt()
            val shift = freeBits - chunkBits
            val current = buffer ?: ByteArray(0)
            if (byteIndex >= current.size) {
                var newSize = maxOf(current.size, 1)
                // Doubles from at least 1 until the index fits: for example, byte index 5 on an
                // empty buffer gives size 8.
                while (newSize <= byteIndex) newSize *= 2
                buffer = current.copyOf(newSize)
            }
            val bytes = buffer!!
            // Bits are ORed in, so bits already set at these positions are never cleared.
            bytes[byteIndex] = (bytes[byteIndex].toInt() or (chunk shl shift)).toByte()
            bitPosition += chunkBits
        }
    }
}
