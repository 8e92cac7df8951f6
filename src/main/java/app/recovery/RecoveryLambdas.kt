package app.recovery

import io.calmetia.core.bridge.NativeBridge

/** The recovery's lambda written from its call (the sweep's destination, kind 1): this wallet's first receive address. */
class RecoveryLambdas(val kind: Int) : () -> String? {
    override fun invoke(): String? = NativeBridge.getReceiveAddress(0, 0)
}
