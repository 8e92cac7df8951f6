// Stand-in: the bytes-to-lowercase-hex encoder under the name h5.ByteEncoder.
package h5

object ByteEncoder {
    fun encode(bytes: ByteArray): String = bytes.joinToString("") { "%02x".format(it) }
}
