package app.broadcast

import io.calmetia.core.bridge.NativeBridge

/** Hands a signed transaction to the native core to publish. */
object ByteEncoder {
    /** The txid, or null when the network did not take the transaction (the core answers ""). */
    fun broadcast(signedTx: ByteArray): String? = NativeBridge.publishTransaction(signedTx).takeIf { it.isNotEmpty() }
}
