package app.settings

import io.calmetia.core.bridge.NativeBridge
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * A launch block of [SettingsViewModel], run as a (scope, continuation) function like the compiled
 * lambdas it stands for; the constructors' completion is that form's unused slot.
 */
abstract class SettingsTask : (Any?, Any?) -> Any? {
    abstract suspend fun run(scope: CoroutineScope)

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val block: suspend () -> Unit = { run(scope as CoroutineScope) }
        @Suppress("UNCHECKED_CAST")
        return block.startCoroutineUninterceptedOrReturn(completion as Continuation<Unit>)
    }
}

/** One snapshot of the native node figures into the view model's flows. */
class ReloadTask(private val vm: SettingsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : SettingsTask() {
    override suspend fun run(scope: CoroutineScope) {
        // Each read stands alone: a throw writes 0 and the later reads still run.
        vm.peerCountFlow.j(null, runCatching { NativeBridge.getPeerCount() }.getOrDefault(0))
        vm.blockHeightFlow.j(null, runCatching { NativeBridge.getLastBlockHeight() }.getOrDefault(0L))
        vm.headerHeightFlow.j(null, runCatching { NativeBridge.getEstimatedBlockHeight() }.getOrDefault(0L))
        // Fewer than four ledger counts leave the stats as they were.
        runCatching { NativeBridge.getCfScanLedgerCounts() }.getOrNull()?.takeIf { it.size >= 4 }?.let {
            vm.statsFlow.j(null, StatsSnapshot(it[0], it[1], it[2], it[3]))
        }
        vm.syncingFlow.j(null, vm.walletManager.syncState.value is wallet.Syncing)
    }
}

/** Loads the stored wallet config (or a fresh one) into walletConfigFlow. */
class RefreshWalletConfigTask(private val vm: SettingsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : SettingsTask() {
    override suspend fun run(scope: CoroutineScope) = WalletConfigLoader2(vm)()
}

/** The first config load, launched from init. */
typealias onEndHandler = RefreshWalletConfigTask

/** Keeps blockHeightFlow at the highest block height seen, polled until the view model ends. */
class WebviewConfiguration(private val vm: SettingsViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?) : SettingsTask() {
    override suspend fun run(scope: CoroutineScope) = scope.pollBlockHeight(vm)
}

/** Stores the Tor switch in the wallet config and publishes the stored config. */
class setMissingBuildPropertyMessage(
    private val vm: SettingsViewModel,
    private val enabled: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?,
) : SettingsTask() {
    override suspend fun run(scope: CoroutineScope) = toggleWalletConfig(vm, enabled)
}
