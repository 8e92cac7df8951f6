/*
 * Holds one parsed output's index, sats amount and script bytes.
 */
package app.asset

internal data class ParsedOutput(
    val vout: Int,
    val sats: Long,
    val script: ByteArray,
)
