/*
 * Config callback applied when the runtime builds its Tor config: it asks for an automatically
 * chosen SOCKS port and turns SafeSocks off.
 */
package app.tor

import io.ixvilix.kmp.tor.runtime.ConfigCallback
import io.ixvilix.kmp.tor.runtime.TorRuntime
import io.ixvilix.kmp.tor.runtime.core.config.TorConfig
import io.ixvilix.kmp.tor.runtime.core.config.TorOption

class SocksConfigurer : ConfigCallback {

  override fun TorConfig.BuilderScope.invoke(it: TorRuntime.Environment) {
        configure(TorOption.__SocksPort) { auto() }
        configure(TorOption.SafeSocks, false)
    }
}
