// Stand-in for the Tor runtime library's callback types (OnEvent, OnFailure, OnSuccess) under the renamed package the app uses.
package io.ixvilix.kmp.tor.runtime.core

fun interface OnEvent<in Data> {
    fun invoke(it: Data)
}

fun interface OnFailure {
    fun invoke(it: Throwable)
}

fun interface OnSuccess<in T> {
    fun invoke(it: T)

    companion object {
        fun <T> noOp(): OnSuccess<T> = OnSuccess {}
    }
}

/** A listener address as the runtime reports it. */
class IPSocketAddress(val address: String, val port: Port) {
    class Port(val value: Int)

    override fun toString(): String = "$address:${port.value}"
}
