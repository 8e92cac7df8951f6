/*
 * Owns the Tor runtime lifecycle and publishes its progress as flows. bootstrap creates the
 * runtime on first use and enqueues a daemon start; the runtime observers then push state,
 * bootstrap percent and SOCKS port back here, and notifyConnectedIfReady combines them into
 * Connected. A flag kept in shared preferences gates bootstrap; stop halts the daemon but keeps
 * the runtime, whereas a failed start also drops it.
 */
package app.tor

import android.content.Context
import android.util.Log
import io.ixvilix.kmp.tor.resource.noexec.tor.ResourceLoaderTorNoExec
import io.ixvilix.kmp.tor.runtime.Action
import io.ixvilix.kmp.tor.runtime.RuntimeEvent
import io.ixvilix.kmp.tor.runtime.TorRuntime
import io.ixvilix.kmp.tor.runtime.core.OnFailure
import io.ixvilix.kmp.tor.runtime.core.OnSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TorManager(private val context: Context) {

    @Volatile
    var runtime: TorRuntime? = null
    /**
     * Guards creation and clearing of runtime so that prepareRuntime and teardownAfterFailure
     * cannot interleave.
     */
    val runtimeLock = Any()

    // Port of the first SOCKS listener reported by Tor.
    @Volatile
    public var socksPort: Int? = null

    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    val stateFlow = MutableStateFlow<StateBase>(Idle)
    val stateView = stateFlow.asStateFlow()
    val bootstrapFlow = MutableStateFlow(0)
    /**
     * True from a start request until Connected, a start failure, or disabling.
     */
    val startingFlag = MutableStateFlow(false)

    // Persisted enable state. Default false: Tor is opt-in.
    val prefs = context.getSharedPreferences("dgb_tor", Context.MODE_PRIVATE)
    /**
     * Starts from the stored value; setEnabled keeps this flow and the preference in step.
     */
    val enabledFlow = MutableStateFlow(prefs.getBoolean("tor_enabled", false))
    val enabledView = enabledFlow.asStateFlow()

    // Reads the persisted enable state.
    fun isEnabled(): Boolean = prefs.getBoolean("tor_enabled", false)

    fun isReady(): Boolean = stateFlow.value is Connected

    // Starts the daemon when enabled; a failed start is kept as FailedState and the runtime dropped.
    suspend fun bootstrap() {
        if (!isEnabled()) return
        startingFlag.value = true
        prepareRuntime()
        // The failure callback records the throwable's message, falling back to toString when the
        // message is null.
        runtime?.enqueue(Action.StartDaemon, OnFailure {
            startingFlag.value = false
            stateFlow.value = FailedState(it.message ?: it.toString())
            teardownAfterFailure()
        }, OnSuccess.noOp())
    }

    fun notifyConnectedIfReady() {
        // Connected requires both a SOCKS port and a finished bootstrap.
        val port = socksPort
        if (port == null) return
        val percent = bootstrapFlow.value
        // Repeated calls after Connected do nothing, so the log below fires once until the state
        // leaves Connected.
        if (percent < 100 || stateFlow.value is Connected) return
        startingFlag.value = false
        stateFlow.value = Connected(port)
        Log.i("TorManager", "Tor connected — SOCKS5 on 127.0.0.1:$port (bootstrap 100%)")
    }


    fun setEnabled(enabled: Boolean) {
        prefs.edit().putBoolean("tor_enabled", enabled).apply()
        // Disabling only clears the starting flag; it does not stop a daemon that is already
        // running.
        if (!enabled) startingFlag.value = false
        enabledFlow.value = enabled
    }
    fun stop() {
        // Reset state immediately
        bootstrapFlow.value = 0
        // State is reset before the stop is enqueued, so observers see Idle at once; the later Off
        // event leaves Idle in place.
        stateFlow.value = Idle

        // Only the daemon is stopped; the runtime instance is kept.
        runtime?.enqueue(Action.StopDaemon, StopFailureLogger(), OnSuccess.noOp())

    }

    fun createRuntime(): TorRuntime {
        // Runtime files go in a "tor" folder under both the app's files directory and its cache
        // directory.
        val environment = TorRuntime.Environment.Builder(
            context.filesDir.resolve("tor"),
            context.cacheDir.resolve("tor"),
            ResourceLoaderTorNoExec::getOrCreate,
        )
        return TorRuntime.Builder(environment) {
            observerStatic(RuntimeEvent.ERROR, TorErrorLogger())
            observerStatic(RuntimeEvent.STATE, TorEventHandler(this@TorManager))
            observerStatic(RuntimeEvent.LISTENERS, SocksListenerHandler(this@TorManager))
            config(SocksConfigurer())
        }
    }

    /**
     * Clearing runtime makes the next bootstrap build a fresh one; an exception from enqueue is
     * logged rather than thrown, so the cleanup still runs.
     */
    fun teardownAfterFailure() {
        val r = runtime
        if (r != null) {
            try {
                r.enqueue(
                    Action.StopDaemon,
                    OnFailure { Log.w("TorManager", "post-failure stop failed", it) },
                    OnSuccess.noOp()
                )
            } catch (e: Exception) {
                Log.w("TorManager", "teardownAfterFailure: enqueue threw", e)
            }
            synchronized(runtimeLock) {
                runtime = null
            }
            socksPort = null
            bootstrapFlow.value = 0
        }
    }

}
