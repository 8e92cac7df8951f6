package app.wallet2

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import app.pin.KeyStoreManager
import app.pin.PinKeyStore
import app.storage.FlagStore
import app.util.AppUtils
import io.calmetia.core.bridge.NativeBridge
import io.calmetia.core.model.SyncStage
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Holds the wallet: its saved words and passphrase, its lock state, and the native wallet that
 * NativeBridge loads from them. Built once by ServiceFactory (singleton 4).
 * assetManager and identitySessions are kept for the parts that use them (their types come
 * into the build with their areas).
 */
class WalletManager(
    @JvmField val context: Context,
    @JvmField val keyStoreManager: KeyStoreManager,
    @JvmField val utxoSource: UtxoSource,
    @JvmField val assetManager: Any?,
    @JvmField val identitySessions: Any?,
) {
    /** Lock state: Locked (words saved, native wallet not loaded), Unlocked, Wiped (no wallet). */
    sealed class State {
        /** A wiped wallet raises the notice dialog once. */
        open val needsNotice: Boolean get() = false

        companion object {
            /** The state a created or restored wallet is in. */
            val WalletReady: State get() = Unlocked
        }
    }

    object Locked : State()

    object Unlocked : State()

    object Wiped : State() {
        override val needsNotice: Boolean get() = true
    }

    /** The wallet's settings (dgb_settings). */
    @JvmField val prefs: SharedPreferences = context.getSharedPreferences("dgb_settings", Context.MODE_PRIVATE)

    /** Clears the wallet's preference files on a wipe. */
    @JvmField val store = FlagStore(context)

    private val seedPrefs: SharedPreferences get() = context.getSharedPreferences(SEED_PREFS, Context.MODE_PRIVATE)

    val state = MutableStateFlow<State>(if (hasWallet()) Locked else Wiped)

    /** Set to wallet.Syncing once the wallet is ready; the sync service then runs. */
    val syncState = MutableStateFlow<Any?>(null)

    /** Set to wallet.Backgrounded when the screen goes to the background. */
    val appVisibility = MutableStateFlow<Any?>(null)

    /** The sync's stage for the wallet tab's status line; the sync service keeps it (SyncService.followSyncStage). */
    val syncStage = MutableStateFlow(SyncStage.Connecting)

    /** Runs the wallet's background work (address watch pins) apart from any screen. */
    val scope = kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob() + kotlinx.coroutines.Dispatchers.IO)

    init {
        // A ready wallet (created, restored or unlocked) syncs: the activity's starts of the sync
        // service wait for Syncing. Unconfined, so the state's setter sets it before returning.
        scope.launch(kotlinx.coroutines.Dispatchers.Unconfined) { state.collect { if (it is Unlocked) syncState.value = wallet.Syncing } }
    }

    /** Peer and connection events of the wallet's sync session. */
    val events = MutableSharedFlow<WalletManagerEvent>(extraBufferCapacity = 16)

    /** The PIN key's keystore entries, deleted by the wipe. */
    @JvmField val keys = PinKeyStore("dgb_pin_key")

    /** Routes the wallet's peer connections through the SOCKS port (Tor); 0 or less drops the proxy. */
    fun setSocksPort(port: Int) {
        if (port > 0) NativeBridge.setSocksProxy("127.0.0.1", port) else NativeBridge.clearSocksProxy()
    }

    /** Pins the user's own node (host:port, default port of the network) as the sync peer. */
    fun useCustomNode(hostPort: String) {
        val suffix = AppUtils.testnetSuffix(context)
        val host = hostPort.substringBeforeLast(':').trim()
        val port = hostPort.substringAfterLast(':', "").trim().toIntOrNull() ?: if (suffix.isEmpty()) 12024 else 12033
        NativeBridge.setPinnedPeer(host, port, prefs.getBoolean("custom_node_exclusive$suffix", false))
    }

    fun hasWallet(): Boolean = seedPrefs.contains(KEY_MNEMONIC)

    fun isWiped(): Boolean = state.value is Wiped

    fun isLoaded(): Boolean = NativeBridge.isWalletLoaded()

    /** The native wallet holds keys in memory. */
    fun isWalletLive(): Boolean = NativeBridge.isWalletLoaded()

    fun saveMnemonic(mnemonic: ByteArray) {
        seedPrefs.edit().putString(KEY_MNEMONIC, Base64.encodeToString(mnemonic, Base64.NO_WRAP)).commit()
    }

    /** Saves the passphrase bytes the wallet was created with; null saves none. */
    fun savePinHash(pin: ByteArray?) {
        val edit = seedPrefs.edit()
        if (pin == null) edit.remove(KEY_PASSPHRASE) else edit.putString(KEY_PASSPHRASE, Base64.encodeToString(pin, Base64.NO_WRAP))
        edit.commit()
    }

    fun finishSetup() {
        prefs.edit().putBoolean(KEY_SETUP_DONE, true).apply()
    }

    /** The BIP39 seed of the words and the saved passphrase, or null if it can't be made. */
    fun deriveSeedFingerprint(mnemonic: ByteArray): ByteArray? = try {
        NativeBridge.mnemonicToSeed(mnemonic, passphrase() ?: ByteArray(0))
    } catch (e: Throwable) {
        null
    }

    /** Words are saved but the native wallet is not loaded. */
    fun needsRestore(): Boolean = hasWallet() && !NativeBridge.isWalletLoaded()

    /** Loads the native wallet from the saved words; the wallet is then ready. */
    fun restoreFromBackup(): Boolean {
        val words = seedPrefs.getString(KEY_MNEMONIC, null) ?: return false
        val mnemonic = Base64.decode(words, Base64.DEFAULT)
        val passphrase = passphrase() ?: ByteArray(0)
        try {
            val created = prefs.getLong("wallet_creation_time", 0L)
            if (!NativeBridge.recoverWalletFromBytes(mnemonic, created, passphrase)) return false
        } finally {
            mnemonic.fill(0)
            passphrase.fill(0)
        }
        state.value = WalletState.WalletReady
        return true
    }

    /** The saved words, or null when no wallet is saved. */
    fun mnemonic(): ByteArray? = seedPrefs.getString(KEY_MNEMONIC, null)?.let { Base64.decode(it, Base64.DEFAULT) }

    private fun passphrase(): ByteArray? = seedPrefs.getString(KEY_PASSPHRASE, null)?.let { Base64.decode(it, Base64.DEFAULT) }

    /** Unloads the native wallet and clears its stores (runPurge). */
    suspend fun wipe(): WipeReport = suspendCoroutineUninterceptedOrReturn { runPurge(it) }

    /**
     * Runs the wallet's wipe steps (ProbeAction kinds 0 to 11), each even after another failed. The
     * seed counts as gone only when its file is empty (8) and no wallet is live (9).
     */
    @Suppress("UNCHECKED_CAST")
    fun runPurge(continuation: Continuation<*>): Any? {
        val frame = continuation as? StepContinuation ?: StepContinuation(this, continuation as Continuation<Any?>)
        NativeBridge.lockSession()
        val steps = (0..11).map { FlagStore.inAt("wipe step $it", ProbeAction(this, it)) }
        val seedGone = steps[8] && steps[9]
        val cleared = steps.filterIndexed { i, _ -> i != 8 && i != 9 }
        frame.report = WipeReport(seedGone, cleared.all { it })
        if (seedGone) state.value = Wiped
        return frame.report
    }

    /** Drops the outgoing sends that can no longer confirm (runStages). */
    suspend fun clearStuckSends(): StuckSendResult = suspendCoroutineUninterceptedOrReturn { runStages(it) }

    /**
     * Goes through the recorded outgoing sends: a confirmed one is done (its record goes); one the
     * wallet doesn't hold, or that spends a parent the wallet no longer has (orphan), is dropped;
     * the rest are still in flight and kept.
     */
    @Suppress("UNCHECKED_CAST")
    fun runStages(continuation: Continuation<*>): Any? {
        val frame = continuation as? WipeContinuation ?: WipeContinuation(this, continuation as Continuation<Any?>)
        val outgoing = frame.delegate ?: OutgoingTxStore(context).also { frame.delegate = it }
        val confirmed = HashSet<Any?>()
        for (line in NativeBridge.getTransactionDetails().lines()) {
            val f = line.split('|')
            if (f.size > 3 && f[3] != Int.MAX_VALUE.toString()) confirmed.add(f[0])
        }
        frame.seenSet = confirmed
        frame.pendingSet = outgoing.pendingTxids()
        var dropped = 0
        var kept = 0
        var assetRows = 0
        var orphans = 0
        val pending = frame.pendingSet!!.iterator()
        frame.iterator = pending
        while (pending.hasNext()) {
            val txid = pending.next() as String
            if (txid in confirmed) {
                outgoing.remove(txid)
                continue
            }
            val inputs = NativeBridge.getTransactionInputsForHash(txid)
            val orphan = inputs.any { NativeBridge.getTransactionOutputsForHash(it.substringBefore('|')).isEmpty() }
            if (inputs.isNotEmpty() && !orphan) {
                kept++
                continue
            }
            if (orphan) {
                orphans++
                if (NativeBridge.isAssetTransaction(NativeBridge.getSerializedTransactionForHash(txid))) assetRows++
            }
            outgoing.remove(txid)
            dropped++
        }
        return StuckSendResult(dropped, kept, assetRows, orphans)
    }

    companion object {
        private const val SEED_PREFS = "dgb_wallet_seed"
        private const val KEY_MNEMONIC = "mnemonic"
        private const val KEY_PASSPHRASE = "passphrase"
        private const val KEY_SETUP_DONE = "setup_complete"
    }
}
