/*
 * Holds the state behind the settings controls, with each setting kept in a flow that init seeds
 * from SharedPreferences, the wallet manager, the Tor manager or the PIN manager. Each setter
 * writes the new value back to its store and to its flow. Node status is not stored anywhere: it
 * is derived by combining eight live node values through SettingsUtils.statusOf. Custom-node keys
 * carry AppUtils.testnetSuffix, so mainnet and testnet keep separate values, while the beta-update
 * and Dandelion keys are shared by both networks. Reloading, config refresh and Tor start-up are
 * handed to task objects rather than run inline.
 */
package app.settings

import android.content.Context
import android.content.Intent
import android.util.Log

import dandelion.DandelionState
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.db.entity.WalletConfigEntity
import io.calmetia.service.SyncService
import model.NodeState
import app.icons.getCustomNodeHostPort
import app.icons.isCustomNodeEnabled
import wallet.db.dao.WalletConfigDaoContract
import app.pin.PinManager
import app.tor.TorManager
import tor.TorStartTask
import util.SettingsUtils
import app.util.AppUtils
import app.wallet2.WalletManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every property is assigned in init, so building an instance reads several preference files and
 * the Tor and PIN managers on the constructing thread.
 */
class SettingsViewModel(
    val context: Context,
    val walletManager: WalletManager,
    val pinManager: PinManager,
    val walletConfigDao: WalletConfigDaoContract,
    val torManager: TorManager
) : androidx.lifecycle.e0_2() {

    val walletState: D6.L_2
    val peerCountFlow: D6.f0_2
    val peerCount: D6.L_2
    val blockHeightFlow: D6.f0_2
    val headerHeightFlow: D6.f0_2
    val mempoolSizeFlow: D6.f0_2
    val statsFlow: D6.f0_2
    val stats: D6.L_2
    val peersFlow: D6.f0_2
    val peers: D6.L_2
    val lastBlockTimeFlow: D6.f0_2
    val uptimeFlow: D6.f0_2
    val syncingFlow: D6.f0_2
    val nodeStatus: D6.L_2
    val walletConfigFlow: D6.f0_2
    val lockTimeout: D6.L_2
    val torState: D6.L_2
    val torEnabledFlow: D6.f0_2
    val torEnabled: D6.L_2
    val dandelionEnabledFlow: D6.f0_2
    val dandelionEnabled: D6.L_2
    val betaUpdatesFlow: D6.f0_2
    val betaUpdates: D6.L_2
    val testnetEnabled: D6.L_2
    val customNodeEnabledFlow: D6.f0_2
    val customNodeEnabled: D6.L_2
    val customNodeHostFlow: D6.f0_2
    val customNodeHost: D6.L_2
    val customNodeLabelFlow: D6.f0_2
    val customNodeLabel: D6.L_2
    val customNodeExclusiveFlow: D6.f0_2
    val customNodeExclusive: D6.L_2
    val messageFlow: D6.f0_2
    val message: D6.L_2
    val pinWipeAfterNFlow: D6.f0_2
    val pinWipeAfterN: D6.L_2

    init {
        walletState = D6.L_2(walletManager.state)
        peerCountFlow = D6.S_2.c(0)
        peerCount = D6.L_2(peerCountFlow)
        blockHeightFlow = D6.S_2.c(0L)
        headerHeightFlow = D6.S_2.c(0L)
        mempoolSizeFlow = D6.S_2.c(0L)
        statsFlow = D6.S_2.c(StatsSnapshot(0L, 0L, 0L, 0L))
        stats = D6.L_2(statsFlow)
        peersFlow = D6.S_2.c(d6.v_2.s)
        peers = D6.L_2(peersFlow)
        lastBlockTimeFlow = D6.S_2.c(0L)
        uptimeFlow = D6.S_2.c(0L)
        syncingFlow = D6.S_2.c(false)
        // statusOf receives the latest values in this array's order, which differs from the
        // declaration order because lastBlockTimeFlow sits fifth, before mempoolSizeFlow.
        // Reordering the array changes what statusOf finds at each index.
        val flows = arrayOf<D6.g_2>(walletState, peerCountFlow, blockHeightFlow, headerHeightFlow, lastBlockTimeFlow,
                mempoolSizeFlow, uptimeFlow, syncingFlow)
        // kotlinx combine emits nothing until all eight sources have produced a value; after that,
        // a change in any one of them produces a new status built from all the latest values.
        val combined = kotlinx.coroutines.flow.combine(*flows) { SettingsUtils.statusOf(it) }
        val scope: z2.a_2 = androidx.lifecycle.Y_2.j(this)
        val started: D6.X_2 = D6.V_2.a
        // initialStatus is given NodeState.INITIAL, zero counts and heights, and false for
        // syncing, which matches the seeds of the flows above.
        nodeStatus = D6.S_2.l(combined, scope, started,
                SettingsUtils.initialStatus(NodeState.INITIAL, 0, 0L, 0L, 0L, 0L, 0L, false, 448))
        walletConfigFlow = D6.S_2.c(WalletConfigEntity())
        // Shared eagerly; the resulting flow is not kept
        D6.S_2.l(D6.F_2(walletConfigFlow, 1), androidx.lifecycle.Y_2.j(this), started, "USD")
        lockTimeout = D6.S_2.l(D6.F_2(walletConfigFlow, 2), androidx.lifecycle.Y_2.j(this), started, 60000L)
        torState = D6.L_2(torManager.stateView)
        torEnabledFlow = D6.S_2.c(torManager.isEnabled())
        torEnabled = D6.L_2(torEnabledFlow)
        // Dandelion uses its own preference file, "dgb_dandelion", under the key "enabled";
        // setDandelionEnabled writes the same pair.
        dandelionEnabledFlow = D6.S_2.c(context.getSharedPreferences("dgb_dandelion", 0).getBoolean("enabled", false))
        dandelionEnabled = D6.L_2(dandelionEnabledFlow)
        betaUpdatesFlow = D6.S_2.c(context.getSharedPreferences("dgb_settings", 0).getBoolean("beta_updates", false))
        betaUpdates = D6.L_2(betaUpdatesFlow)
        // No method in this class writes testnetFlow, so testnetEnabled keeps the value read at
        // construction.
        val testnetFlow = D6.S_2.c(context.getSharedPreferences("dgb_settings", 0).getBoolean("dgb_network_testnet", false))
        testnetEnabled = D6.L_2(testnetFlow)
        customNodeEnabledFlow = D6.S_2.c(isCustomNodeEnabled(context))
        customNodeEnabled = D6.L_2(customNodeEnabledFlow)
        val host = getCustomNodeHostPort(context)
        // A missing host/port becomes an empty string, so customNodeHost never holds null.
        customNodeHostFlow = D6.S_2.c(host ?: "")
        customNodeHost = D6.L_2(customNodeHostFlow)
        // The label defaults to null when the key is absent, so customNodeLabel can hold null.
        customNodeLabelFlow = D6.S_2.c(context.getSharedPreferences("dgb_settings", 0)
                .getString("custom_node_label" + AppUtils.testnetSuffix(context), null))
        customNodeLabel = D6.L_2(customNodeLabelFlow)
        customNodeExclusiveFlow = D6.S_2.c(context.getSharedPreferences("dgb_settings", 0)
                .getBoolean("custom_node_exclusive" + AppUtils.testnetSuffix(context), false))
        customNodeExclusive = D6.L_2(customNodeExclusiveFlow)
        messageFlow = D6.S_2.c(null)
        message = D6.L_2(messageFlow)
        // reload runs before pinWipeAfterNFlow is assigned.
        reload()
        A6.C_2.v(androidx.lifecycle.Y_2.j(this), null, null, onEndHandler(this, null), 3)
        val ioScope: z2.a_2 = androidx.lifecycle.Y_2.j(this)
        A6.C_2.v(ioScope, H6.d_2.S, null, WebviewConfiguration(this, null), 2)
        // This value is read through pinManager.prefs rather than the context's preferences;
        // setPinWipeAfterN writes the same key there.
        pinWipeAfterNFlow = D6.S_2.c((pinManager.prefs.preferences as N2.c_2).getBoolean("pin_wipe_after_n", false))
        pinWipeAfterN = D6.L_2(pinWipeAfterNFlow)
    }

    fun applyOwnNodeNow() {
        val ctx = context
        try {
            // The action string is the intent's only payload; no extras are attached.
            val intent = Intent(ctx, SyncService::class.java).setAction("io.calmetia.service.APPLY_OWN_NODE")
            ctx.startForegroundService(intent)
        } catch (error: Throwable) {
            Log.e("SettingsVM", "applyOwnNodeNow: startForegroundService threw", error)
        }
    }

    /** The own node's Save as the node settings call it: [SaveCustomNodeLambda]'s save; true when [hostPort] is stored. */
    fun saveCustomNode(hostPort: String): Boolean {
        // refused begins at false and is handed to the lambda together with hostPort.
        val refused = androidx.compose.runtime.mutableStateOf<Any?>(false)
        SaveCustomNodeLambda(this, androidx.compose.runtime.mutableStateOf<Any?>(hostPort), refused, 0).invoke()
        // The result is true only when the lambda leaves refused at false; true, null or any other
        // value gives false.
        return refused.value == false
    }

    fun reload() {
        val scope: z2.a_2 = androidx.lifecycle.Y_2.j(this)
        A6.C_2.v(scope, H6.d_2.S, null, ReloadTask(this, null), 2)
    }

    fun setBetaUpdates(enabled: Boolean) {
        betaUpdatesFlow.j(null, enabled)
        context.getSharedPreferences("dgb_settings", 0).edit().putBoolean("beta_updates", enabled).apply()
    }

    fun setCustomNodeEnabled(enabled: Boolean) {
        val ctx = context
        // The key carries the testnet suffix. The preference is written before the service intent
        // is sent, and apply updates the in-memory SharedPreferences at once, so code in the same
        // process reading the key afterward sees the new value.
        ctx.getSharedPreferences("dgb_settings", 0).edit()
                .putBoolean("custom_node_enabled" + AppUtils.testnetSuffix(ctx), enabled).apply()
        customNodeEnabledFlow.j(null, enabled)
        applyOwnNodeNow()
    }

    fun setCustomNodeExclusive(enabled: Boolean) {
        val ctx = context
        ctx.getSharedPreferences("dgb_settings", 0).edit()
                .putBoolean("custom_node_exclusive" + AppUtils.testnetSuffix(ctx), enabled).apply()
        // Unlike setCustomNodeEnabled, this sends no intent to SyncService.
        customNodeExclusiveFlow.j(null, enabled)
    }

    fun setDandelionEnabled(enabled: Boolean) {
        dandelionEnabledFlow.j(null, enabled)
        // The process-wide DandelionState is updated as well as this view model's flow.
        DandelionState.enabled = enabled
        try {
            NativeBridge.setDandelionEnabled(enabled)
        } catch (error: Throwable) {
            // failures are ignored
        }
        // The preference is written after the native call, so it is stored even when that call
        // throws.
        context.getSharedPreferences("dgb_dandelion", 0).edit().putBoolean("enabled", enabled).apply()
    }

    fun setTorEnabled(enabled: Boolean) {
        val tor = torManager
        tor.setEnabled(enabled)
        torEnabledFlow.j(null, enabled)
        val scope: z2.a_2 = androidx.lifecycle.Y_2.j(this)
        // The launched task receives the same enabled value.
        A6.C_2.v(scope, H6.d_2.S, null, setMissingBuildPropertyMessage(this, enabled, null), 2)
        if (enabled) {
            val startTask = TorStartTask(tor, null)
            // The start task runs in the Tor manager's own scope, not in this view model's.
            A6.C_2.v(tor.scope, null, null, startTask, 3)
        } else {
            tor.stop()
            // Turning Tor off also clears the native SOCKS proxy as well as stopping Tor.
            NativeBridge.clearSocksProxy()
        }
    }

    fun setPinWipeAfterN(enabled: Boolean) {
        val editor = (pinManager.prefs.preferences as N2.c_2).edit() as N2.a_2
        // This is the same key that init reads through pinManager.prefs.
        editor.putBoolean("pin_wipe_after_n", enabled)
        editor.commit()
        pinWipeAfterNFlow.j(null, enabled)
    }

    /** Stores the auto-lock time in the wallet config, where AutoLockWatcher reads it; 0 turns the lock off. */
    fun setAutoCloseSeconds(seconds: Long) {
        androidx.lifecycle.Y_2.j(this).launch(Dispatchers.IO) {
            // If walletConfigFlow does not hold a WalletConfigEntity, a default one is used. The
            // timeout is stored in milliseconds: 30 seconds becomes 30000, and 0 stays 0.
            val updated = (walletConfigFlow.value as? WalletConfigEntity ?: WalletConfigEntity()).copy(autoLockTimeoutMs = seconds * 1000)
            // The upsert runs before the flow update, so if it throws, walletConfigFlow keeps its
            // old config.
            walletConfigDao.upsertWalletConfig(updated)
            walletConfigFlow.value = updated
        }
    }

    fun refreshWalletConfig() {
        A6.C_2.v(androidx.lifecycle.Y_2.j(this), null, null, RefreshWalletConfigTask(this, null), 3)
    }
}
