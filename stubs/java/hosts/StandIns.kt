// Stand-in hosts: starts the local stand-in servers that the program talks to, once per process, and points the
// program's own settings (or, for hosts the code names, HostMap) at them. The README's start command and the tests
// call start() before MainActivity launches.
package hosts

import android.content.Context

object StandIns {
    private val started = mutableMapOf<String, LocalServer>()

    /** The running stand-in server named [name], started by [create] on first use. */
    @Synchronized
    fun server(name: String, create: () -> LocalServer): LocalServer = started.getOrPut(name) { create().start() }

    /** Starts every stand-in the program needs and points its settings at them. */
    fun start(context: Context) {
        PriceHost.start(context)
        ReleasesHost.start()
    }
}
