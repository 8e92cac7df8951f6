package app.chain

import app.node.UtxoEntry
import app.node.reconcileWallets
import io.calmetia.core.bridge.NativeBridge
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

internal class MoveReconciler(val config: RawTransactionReader) {

    // One-slot cache of the last classification, keyed by the derived-address set it was computed over.
    @Volatile
    private var cache: ClassifyCache? = null

    val profiles = Profile.defaults

    private val MAX_ADDRESSES = 20

    private val BATCH_SIZE = 10

    /** Drops the cached classification, so the next scan asks the backend again (coins moved). */
    fun refresh() {
        cache = null
    }

    val mutableProgress = MutableStateFlow<ScanResult>(ZeroFeePolicy.INSTANCE)
    val progress: StateFlow<ScanResult> = mutableProgress.asStateFlow()

    /** The scan's published state (recovery's name for [progress]). */
    val state: StateFlow<ScanResult> get() = progress

    /** Derives and reconciles every profile of [seed]; the caller wipes the seed. */
    suspend fun scan(seed: ByteArray): ScanResult = coroutineScope { SyncRunContinuation(this@MoveReconciler, seed)(this) }

    /** Scans the seed of another phrase and its BIP-39 passphrase; the derived seed is wiped after. */
    suspend fun scanMnemonic(mnemonic: String, passphrase: ByteArray?): ScanResult {
        val seed: ByteArray? = NativeBridge.mnemonicToSeed(mnemonic.toByteArray(Charsets.UTF_8), passphrase ?: ByteArray(0))
        if (seed == null) return FailedResult("Could not derive keys from that phrase.")
        return try {
            scan(seed)
        } finally {
            seed.fill(0)
        }
    }

    /**
     * Derives the receive/change addresses for every profile over its accounts, deduplicated
     * by address within each profile and grouped per profile.
     */
    internal fun deriveProfileAddresses(seed: ByteArray): LinkedHashMap<Profile, List<DerivedAddress>> {
        val byProfile = LinkedHashMap<Profile, List<DerivedAddress>>(profiles.size)
        for (profile in profiles) {
            // Visits accounts 0 until accountIndices, then accountLimit as well. For example,
            // accountIndices = 3 and accountLimit = 10 gives 0, 1, 2, 10. If accountLimit falls
            // inside that range it is derived twice, and the address dedup absorbs the repeat.
            val all = (0 until profile.accountIndices) + profile.accountLimit
            // putIfAbsent keeps the first account's chain/index when two accounts yield the same
            // address.
            val seen = LinkedHashMap<String, DerivedAddress>()
            for (accountIndex in all) {
                val addresses = NativeBridge.deriveAddresses(
                    seed, profile.hmacKey, profile.derivationPath + CoinSelector.harden(accountIndex),
                    profile.receiveCount, profile.changeCount, profile.addressFormat
                ) ?: emptyArray()
                // The first receiveCount entries are on chain 0 (receive), the rest on chain 1 (change).
                addresses.mapIndexedNotNull { i, address ->
                    when {
                        // Empty entries are dropped but still use up their position, so the
                        // receive/change split and the indices stay positional.
                        address.isEmpty() -> null
                        // With receiveCount = 5, position 7 becomes chain 1, index 2.
                        i < profile.receiveCount -> DerivedAddress(address, 0, i)
                        else -> DerivedAddress(address, 1, i - profile.receiveCount)
                    }
                }.forEach { seen.putIfAbsent(it.address, it) }
            }
            byProfile[profile] = seen.values.toList()
        }
        return byProfile
    }

    /**
     * Derives the DigiDollar addresses. Each line from the native bridge is split on `|` and
     * checked for field count and pubkey hex width before a DigiDollarAddress is constructed.
     */
    suspend fun deriveDigiDollarRecords(seed: ByteArray): SelectionResult? {
        val derived = NativeBridge.deriveDigiDollarAddresses(seed, MAX_ADDRESSES, BATCH_SIZE)
            ?: return null
        val records = derived.mapNotNull { line ->
            val parts = line?.trim()?.split("|") ?: return@mapNotNull null
            // A malformed line is skipped rather than failing the whole batch.
            if (parts.size != 4) return@mapNotNull null
            val address = parts[0]
            val pubkeyCompressedHex = parts[1]
            val chain = parts[2].toIntOrNull() ?: return@mapNotNull null
            val index = parts[3].toIntOrNull() ?: return@mapNotNull null
            if (address.isEmpty() || pubkeyCompressedHex.length != 64 || !DigiDollarAddress.HEX_PATTERN.matches(pubkeyCompressedHex)) {
                return@mapNotNull null
            }
            DigiDollarAddress(address, pubkeyCompressedHex, chain, index)
        }
        // Returns null both when the bridge returns null and when no line passes the checks.
        return if (records.isEmpty()) null else CoinSelector.selectCoins(ArrayList(records), StateFetchContinuation(this), RawTxFetchContinuation(this), StringFetchContinuation(this))
    }

    /**
     * Reconciles every profile, one at a time so progress is reported per profile. An empty address
     * list is a genuine empty profile and is returned without a request.
     */
    suspend fun reconcile(deriveProfileAddresses: LinkedHashMap<Profile, List<DerivedAddress>>): DoneResult {
        // Reuse the last classification when the derived-address set is unchanged;
        // any change to the derived set misses the cache and re-reconciles.
        cache?.let { cached ->
            if (cached.key == deriveProfileAddresses) {
                // A cache hit republishes the cached result so observers still see completion.
                mutableProgress.value = cached.done
                return cached.done
            }
        }
        val entries = deriveProfileAddresses.entries.toList()
        val total = entries.size
        val results = mutableListOf<ProfileResult>()
        entries.forEachIndexed { index, (profile, derived) ->
            val addresses = derived.map { it.address }
            mutableProgress.value = ScanningProgress(
                "Reconciling profile ${index + 1}/${total}: ${profile.name}",
                index * 0.5f / (if (total < 1) 1 else total) + 0.4f
            )
            val result = if (derived.isEmpty()) {
                ProfileResult(profile, addresses, derived, emptyList(), emptyMap(), reachableBackend = true)
            } else {
                // A null result means the backend was unreachable, and the profile is marked so.
                val reconcile = withContext(Dispatchers.IO) {
                    config.rawTxSource.reconcileWallets(listOf(addresses))
                }
                // Collapse the claims to one per outpoint, preferring one with a positive confirmation count.
                var utxos: List<UtxoEntry> = reconcile?.utxos ?: emptyList()
                // Fewer than two entries cannot hold duplicate outpoints.
                if (utxos.size >= 2) {
                    val byOutpoint = LinkedHashMap<Pair<String, Int?>, UtxoEntry>(utxos.size)
                    for (utxo in utxos) {
                        val key = utxo.txid to utxo.vout
                        val existing = byOutpoint[key]
                        // A later claim replaces the earlier one only when the earlier is
                        // unconfirmed and the later is confirmed. An existing claim at 0
                        // confirmations and a new one at 3 keeps the new one. Ties keep the first
                        // seen.
                        byOutpoint[key] =
                            if (existing != null && (existing.blockHeight > 0L || utxo.blockHeight <= 0L)) existing else utxo
                    }
                    utxos = byOutpoint.values.toList()
                }
                ProfileResult(
                    profile,
                    addresses,
                    derived,
                    utxos,
                    reconcile?.rawTxs ?: emptyMap(),
                    reachableBackend = reconcile != null
                )
            }
            results += result
        }
        val done = DoneResult(results, null)
        // Cache only a classification where every profile with addresses reached the backend;
        // empty-address profiles do not block caching.
        val backendOk = results.all { it.reachableBackend || it.addresses.isEmpty() }
        // An uncached result makes the next call with the same addresses retry the backend.
        return if (backendOk) done.also { cache = ClassifyCache(deriveProfileAddresses, it) } else done
    }
}
