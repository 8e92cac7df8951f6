// Stand-in for the Tor runtime library's config builder (TorConfig, TorOption): collects torrc lines.
package io.ixvilix.kmp.tor.runtime.core.config

class TorConfig(val lines: List<String>) {

    override fun toString(): String = lines.joinToString("\n")

    class BuilderScope {
        internal val lines = ArrayList<String>()

        fun configure(option: TorOption.__SocksPort, block: PortScope.() -> Unit) {
            val port = PortScope().apply(block)
            lines.add("${option.name} ${port.value}")
        }

        fun configure(option: TorOption, enable: Boolean) {
            lines.add("${option.name} ${if (enable) 1 else 0}")
        }
    }

    class PortScope {
        var value: String = "9050"

        /** Lets Tor pick a free port. */
        fun auto() {
            value = "auto"
        }
    }
}

open class TorOption(val name: String) {
    object __SocksPort : TorOption("__SocksPort")
    object SafeSocks : TorOption("SafeSocks")
}
