// Stand-in for the Tor runtime (TorRuntime, Action, RuntimeEvent, TorState, TorListeners, ConfigCallback): no Tor daemon or network can be had here, so a start writes the torrc, reports Starting, then the error and Off; it never bootstraps.
package io.ixvilix.kmp.tor.runtime

import io.ixvilix.kmp.tor.resource.noexec.tor.ResourceLoaderTorNoExec
import io.ixvilix.kmp.tor.runtime.core.IPSocketAddress
import io.ixvilix.kmp.tor.runtime.core.OnEvent
import io.ixvilix.kmp.tor.runtime.core.OnFailure
import io.ixvilix.kmp.tor.runtime.core.OnSuccess
import io.ixvilix.kmp.tor.runtime.core.config.TorConfig
import java.io.File
import java.io.IOException

enum class Action { StartDaemon, StopDaemon, RestartDaemon }

sealed class RuntimeEvent<Data>(val name: String) {
    object ERROR : RuntimeEvent<Throwable>("ERROR")
    object STATE : RuntimeEvent<TorState>("STATE")
    /**
     * Nothing here emits LISTENERS, so no SOCKS address is ever reported, unlike kmp-tor once Tor
     * is running.
     */
    object LISTENERS : RuntimeEvent<TorListeners>("LISTENERS")
}

class TorState(val daemon: Daemon) {
    sealed class Daemon {
        class On(val bootstrap: Byte) : Daemon()
        object Starting : Daemon()
        object Stopping : Daemon()
        object Off : Daemon()
    }
}

class TorListeners(val socks: Set<IPSocketAddress>)

fun interface ConfigCallback {
    fun TorConfig.BuilderScope.invoke(it: TorRuntime.Environment)
}

class TorRuntime private constructor(
    val environment: Environment,
    private val observers: List<Pair<RuntimeEvent<*>, OnEvent<*>>>,
    private val configs: List<ConfigCallback>,
) {
    @Volatile
    var daemon: TorState.Daemon = TorState.Daemon.Off
        private set

    class Environment(val workDirectory: File, val cacheDirectory: File, val loader: ResourceLoaderTorNoExec.Loader) {
        companion object {
            fun Builder(
                workDirectory: File,
                cacheDirectory: File,
                loader: (File) -> ResourceLoaderTorNoExec.Loader,
            ): Environment = Environment(workDirectory, cacheDirectory, loader(workDirectory.resolve("resources")))
        }
    }

    class BuilderScope internal constructor() {
        internal val observers = ArrayList<Pair<RuntimeEvent<*>, OnEvent<*>>>()
        internal val configs = ArrayList<ConfigCallback>()

        fun <Data> observerStatic(event: RuntimeEvent<Data>, onEvent: OnEvent<Data>) {
            observers.add(event to onEvent)
        }

        fun config(callback: ConfigCallback) {
            configs.add(callback)
        }
    }

    /** Runs [action] on the caller's thread; events reach the observers before the callback. */
    @Synchronized
    fun enqueue(action: Action, onFailure: OnFailure, onSuccess: OnSuccess<Unit>) {
        // Unlike kmp-tor, whose enqueue queues the action and returns at once, this stub completes
        // the action under the instance lock before returning.
        when (action) {
            Action.StopDaemon -> {
                stopDaemon()
                onSuccess.invoke(Unit)
            }
            Action.StartDaemon, Action.RestartDaemon -> {
                if (action == Action.RestartDaemon) stopDaemon()
                val config = buildConfig()
                setDaemon(TorState.Daemon.Starting)
                // Start and restart never launch Tor or reach Daemon.On here. The failure is any
                // error thrown while writing the torrc, else a fixed IOException, and it always
                // ends in Off and onFailure.
                val failure = try {
                    environment.workDirectory.mkdirs()
                    environment.cacheDirectory.mkdirs()
                    environment.workDirectory.resolve("torrc").writeText(config.toString() + "\n")
                    IOException("no Tor daemon in this build (library available: ${environment.loader.available})")
                } catch (e: Exception) {
                    e
                }
                emit(RuntimeEvent.ERROR, failure)
                setDaemon(TorState.Daemon.Off)
                onFailure.invoke(failure)
            }
        }
    }

    fun buildConfig(): TorConfig {
        val scope = TorConfig.BuilderScope()
        for (c in configs) with(c) { scope.invoke(environment) }
        return TorConfig(scope.lines.toList())
    }

    private fun stopDaemon() {
        if (daemon is TorState.Daemon.Off) return
        setDaemon(TorState.Daemon.Stopping)
        setDaemon(TorState.Daemon.Off)
    }

    private fun setDaemon(d: TorState.Daemon) {
        daemon = d
        emit(RuntimeEvent.STATE, TorState(d))
    }

    @Suppress("UNCHECKED_CAST")
    private fun <Data> emit(event: RuntimeEvent<Data>, data: Data) {
        for ((e, o) in observers) if (e === event) (o as OnEvent<Data>).invoke(data)
    }

    companion object {
        fun Builder(environment: Environment, block: BuilderScope.() -> Unit): TorRuntime {
            val scope = BuilderScope().apply(block)
            return TorRuntime(environment, scope.observers.toList(), scope.configs.toList())
        }
    }
}
