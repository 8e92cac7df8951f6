// Stand-in for the Tor resource loader (no-exec flavour): no tor library ships here, so it only names its resource folder.
package io.ixvilix.kmp.tor.resource.noexec.tor

import java.io.File

object ResourceLoaderTorNoExec {

    class Loader(val resourceDir: File) {
        /** Always false: this build carries no tor library to load. */
        val available: Boolean get() = false
    }

    fun getOrCreate(resourceDir: File): Loader = Loader(resourceDir)
}
