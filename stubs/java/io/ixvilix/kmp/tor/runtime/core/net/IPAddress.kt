// Stand-in: kmp-tor's IPAddress (renamed package); V4.a formats one address byte as its unsigned value.
package io.ixvilix.kmp.tor.runtime.core.net

sealed class IPAddress {
    abstract class V4 : IPAddress() {
        companion object {
            @JvmStatic
            fun a(b: Byte): String = (b.toInt() and 0xff).toString()
        }
    }
}
