package app.callbacks

import io.calmetia.core.bridge.NativeBridge

/** Holds an outpoint out of the native spendable set (kind 24); true when it was newly held. */
class CallbackSet(private val kind: Int) : (String, Int) -> Boolean {
    override fun invoke(txid: String, vout: Int): Boolean = NativeBridge.registerAssetOutpoint(txid, vout)
}
