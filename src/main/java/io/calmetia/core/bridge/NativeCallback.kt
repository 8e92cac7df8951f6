package io.calmetia.core.bridge

/**
 * The handler NativeBridge.setCallbackHandler passes to the native side; SyncService registers one.
 */
interface NativeCallback {
    /** A wallet transaction the sync found for the first time; [rawAmountSigned] is negative for an incoming one. */
    fun onTransaction(hashHex: String, isOutgoing: Boolean, rawAmountSigned: Long)
}
