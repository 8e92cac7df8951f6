/*
 * Scans either this wallet, using the seed from SeedProvider, or an imported phrase for funds,
 * then sweeps the found outputs to a validated destination. Progress is published through one
 * MutableStateFlow of RecoveryUiState: selectTarget(ThisWallet) or scanPhrase starts a scan,
 * report stores and publishes the findings, and recover signs the sweep. The sweep uses the
 * phrase-derived seed when mnemonic is set and the wallet seed otherwise. sweepFindings may take
 * two passes when the builder first reports a split, polling with waitForTransaction in between,
 * then runs an optional DigiDollar sweep and a reconciliation. Each scan or sweep coroutine zeroes
 * its seed when it finishes, and a missing device credential parks a retry in pendingAction.
 */
package app.recovery

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.asset.AssetManager
import app.chain.AddressFinding
import app.chain.AddressScheme
import app.chain.DestinationCheck
import app.chain.DestinationInvalid
import app.chain.DestinationValid
import app.chain.DigiDollarSweepResult
import app.chain.InputSelection
import app.chain.OwnWalletDestination
import app.chain.RecoveryScanService
import app.chain.FailedResult
import app.chain.RecoverySummary
import app.chain.ScanResult
import app.chain.ScanComplete
import app.chain.SplitPending
import app.chain.SweepBuilder
import app.chain.SweepDestination
import app.chain.SweepInput
import app.chain.SweepSkipReason
import app.chain.SweepSkipped
import app.chain.SweptRecord
import app.chain.TxReconciler
import app.chain.TxRecorder
import app.chain.planDigiDollarSweep
import app.chain.sweepDigiDollar
import app.chain.validateSweepDestination
import app.classify.UtxoClassifier
import app.deferred.SeedProvider
import app.selnobex.asset.AssetSource
import app.keystore.CredentialNotConfirmedException
import app.keystore.KeyInvalidatedException
import app.utxo.partitionUtxos
import app.wallet2.OutgoingTxStore
import app.wallet2.TransactionCache
import io.calmetia.core.bridge.NativeBridge
import java.text.Normalizer
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Drives the recovery flow: scans for funds left on the wallet's addresses and
 * sweeps what was found to a destination.
 */
class RecoveryViewModel internal constructor(
    internal val scanService: RecoveryScanService,
    /** Source of the wallet's own seed. */
    private val seedProvider: SeedProvider,
    private val outgoingTxStore: OutgoingTxStore,
    private val walletTxPersister: TransactionCache,
    private val assetNetworkClient: AssetSource,
    internal val assetManager: AssetManager,
) : ViewModel() {

    /**
     * Set by importMnemonic and cleared by startScan. recover reads it to choose between the
     * phrase-derived seed and the wallet seed.
     */
    internal var mnemonic: String? = null
    /**
     * Holds the NFKD-normalized UTF-8 passphrase, or null when none was given. recover then
     * derives the seed with an empty byte array in its place.
     */
    internal var passphraseBytes: ByteArray? = null

    /** Another phrase's words, the ones its sweep signs with (null for this wallet's scan). */
    val phrase: String? get() = mnemonic

    /** The in-flight scan or sweep. */
    private var job: Job? = null

    /** The sweep's job, under the name the sweep's confirm keeps it. */
    internal var sweepJob: Job?
        get() = job
        set(value) { job = value }

    /** Another phrase's scan status (the sweep clears it when it ends). */
    internal val pendingRecovery = MutableStateFlow<Any?>(null)

    /** Re-runs the step that was waiting for the device credential. */
    var pendingAction: (() -> Unit)? = null

    /** Set when a sweep re-runs after the device credential prompt was shown. */
    private var sweepCredentialPrompted = false

    /**
     * The single source of UI state. uiState and state below both return this same mutable flow,
     * so a write through either one is seen by all readers.
     */
    private val _uiState = MutableStateFlow<RecoveryUiState>(RecoveryUiState.Idle)
    val uiState: MutableStateFlow<RecoveryUiState> get() = _uiState

    /** The state under the name WalletScreens' RecoveryScreen reads. */
    val state: MutableStateFlow<RecoveryUiState> get() = _uiState

    /** A scan or sweep is running, so the target can't change. */
    val isBusy: StateFlow<Boolean> by lazy {
        // Eagerly started and initially false. It turns true only while the state is Scanning or
        // Sweeping, so Splitting and ConfirmCredential count as not busy.
        _uiState.map { it is RecoveryUiState.Scanning || it is RecoveryUiState.Sweeping }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    }

    /** A new target: this wallet is scanned at once; another phrase waits for its words. */
    fun selectTarget(target: RecoveryTarget) {
        // Any other target does nothing here; a phrase scan starts only once scanPhrase supplies
        // the words.
        if (target == RecoveryTarget.ThisWallet) startScan(false)
    }

    /**
     * The passphrase is always non-null on this path. An empty string still ends up as null
     * passphraseBytes, because importMnemonic treats empty like null.
     */
    fun scanPhrase(phrase: String, passphrase: String) = importMnemonic(phrase, passphrase)

    /** Findings of the last completed scan; what [recover] sweeps. */
    internal var findings: List<AddressFinding> = emptyList()

    /**
     * Written only by recover after a sweep returns without throwing. It keeps the previous value
     * when a later sweep fails.
     */
    private val _outcome = MutableStateFlow<RecoveryOutcome?>(null)
    val outcome: StateFlow<RecoveryOutcome?> = _outcome

    /**
     * Stored as a lambda so recover calls the check through one field.
     */
    private val validateDestination: (SweepDestination) -> DestinationCheck = { validateSweepDestination(it) }

    /** Counts the unspent outputs whose funding transaction carries an asset. */
    private fun countAssetUtxos(findings: ArrayList<AddressFinding>): Int {
        // Counts per output, not per transaction. Two outputs funded by the same asset transaction
        // add 2.
        var total = 0
        for (finding in findings) {
            total += finding.utxos.count { utxo ->
                val rawTx = finding.rawTxs[utxo.txid]
                // An output whose funding transaction is missing from rawTxs adds nothing to the
                // count.
                if (rawTx != null) {
                    val hex = rawTx.hex
                    runCatching {
                        // Decodes two hex characters per byte, so "0a1b" becomes the bytes 0x0a
                        // and 0x1b. With an odd length the last character is dropped by the
                        // division.
                        val bytes = ByteArray(hex.length / 2)
                        for (index in 0 until bytes.size) {
                            val offset = index * 2
                            // A non-hex pair throws here. runCatching then turns that, or any
                            // failure in the native check, into false.
                            bytes[index] = hex.substring(offset, offset + 2).toInt(16).toByte()
                        }
                        NativeBridge.isAssetTransaction(bytes)
                    }.getOrDefault(false)
                } else {
                    false
                }
            }
        }
        return total
    }

    /**
     * Reads the wallet seed. When the device credential has not been confirmed
     * yet, [retry] is kept so the step can run again once it is.
     */
    private fun loadSeed(credentialPrompted: Boolean, retry: () -> Unit): ByteArray? {
        // Stays null on every failure path, so the caller's elvis return stops the coroutine.
        var seed: ByteArray? = null
        try {
            seed = seedProvider.seed()
        } catch (e: CredentialNotConfirmedException) {
            // On the first refusal the retry is kept and the user is prompted. When the retry
            // itself is refused again, the flow ends in an error instead of looping.
            if (credentialPrompted) {
                _uiState.value = RecoveryUiState.Error("Wallet seed unavailable: device credential not confirmed")
                return seed
            }
            pendingAction = retry
            // The caller runs pendingAction after the prompt. For startScan that is
            // startScan(true); for recover it sets sweepCredentialPrompted and reruns recover.
            _uiState.value = RecoveryUiState.ConfirmCredential(0)
            return seed
        } catch (e: KeyInvalidatedException) {
            _uiState.value = RecoveryUiState.Error("Wallet key invalidated: device lock removed")
            return seed
        } catch (e: Exception) {
        }
        // Reached when any other exception was thrown, or when the provider returned null; both
        // show the same generic message.
        if (seed == null) {
            _uiState.value = RecoveryUiState.Error("Wallet seed unavailable")
        }
        return seed
    }

    internal suspend fun sweepFindings(
        seed: ByteArray,
        findings: List<AddressFinding>,
        destination: String,
        includeDigiDollar: Boolean,
        toOwnWallet: Boolean,
    ): RecoveryOutcome {
        // The classifier fetches raw transactions through the asset source, tests them natively,
        // and asks assetManager about asset ids. The same instance is shared by the builder and
        // the reconciler.
        val classifier = UtxoClassifier(
            { txid: String -> assetNetworkClient.rawTransaction(txid) },
            { bytes: ByteArray -> NativeBridge.isAssetTransaction(bytes) },
            { assetId: String -> assetManager.classifyAsset(assetId) },
        )
        // Starts as the scanned findings and is replaced by the rescanned set after a split, so
        // the second pass sweeps the new outputs.
        var remaining = findings
        var splitTxid: String? = null
        // A first pass may only split asset outputs apart; the sweep then runs
        // once more on the rescanned findings.
        repeat(2) {
            // Verdicts are looked up later by the key "txid:vout" for each output of every
            // remaining finding.
            val verdicts = classifier.classify(remaining.flatMap { it.utxos })
            // A new builder is made on each pass. Its callbacks set the Sweeping state and refresh
            // the scan service.
            val builder = SweepBuilder(
                classifier,
                outgoingTxStore,
                walletTxPersister,
                { _uiState.value = RecoveryUiState.Sweeping },
                { scanService.refresh() },
            )
            // Signing and broadcasting run on the IO dispatcher. The same 100_000L value is also
            // passed to the DigiDollar planner, the DigiDollar sweep and the reconciler.
            val result = withContext(Dispatchers.IO) {
                builder.sweep(verdicts, remaining, 100_000L, seed, destination)
            }
            val status = result.status
            if (status is SplitPending) {
                splitTxid = status.txid
                // Shown while the split transaction is awaited; the value passed is the fee output
                // count reported by the builder.
                _uiState.value = RecoveryUiState.Splitting(status.feeOutputCount)
                val rescanned = waitForTransaction(seed, status.txid)
                    ?: return RecoveryOutcome(emptyList(), RecoverySummary(emptyList()), null)
                // Picks the rescanned subset that matches the destination kind used for this
                // sweep.
                remaining = if (toOwnWallet) rescanned.ownWalletFindings else rescanned.externalFindings
                _uiState.value = RecoveryUiState.Sweeping
                // Ends this pass and starts the second one with the rescanned findings.
                return@repeat
            }
            // Collects every spent outpoint plus each swept txid into one insertion-ordered set
            // without duplicates. The DigiDollar selection and the reconciler use it to skip what
            // this pass already spent.
            val spent = result.swept
                .map { SweptRecord(it.txid, it.spentOutpoints, it.error != null) }
                .flatMapTo(LinkedHashSet()) { it.spentOutpoints + it.txid }

            // Only a sweep to the own wallet can include the DigiDollar step. Any unmet
            // precondition below yields null rather than failing the sweep.
            val digiDollar: DigiDollarSweepResult? = if (toOwnWallet) {
                run digiDollar@{
                    if (!includeDigiDollar) return@digiDollar null
                    val profile = (scanService.state.value as? ScanComplete)?.digiDollar
                        ?: return@digiDollar null
                    if (!profile.isReady() || !profile.enabled) return@digiDollar null
                    val taprootKeyHex = NativeBridge.getDigiDollarTaprootKeyHex() ?: return@digiDollar null
                    val receiveAddress = NativeBridge.getReceiveAddress(0, 2) ?: return@digiDollar null

                    // Takes the largest inputs of one finding until the sweep clears the
                    // fee floor; otherwise keeps the finding with the largest total.
                    val selection = run select@{
                        var best: InputSelection? = null
                        var bestTotal = 0L
                        for (finding in remaining) {
                            // If two derived entries share an address, associateBy keeps the last
                            // one.
                            val keysByAddress = finding.derivedAddresses.associateBy { it.address }
                            val partition = partitionUtxos(
                                finding.utxos,
                                { utxo -> verdicts["${utxo.txid}:${utxo.vout}"] == true },
                                { utxo -> verdicts["${utxo.txid}:${utxo.vout}"] == false },
                            )
                            // An output becomes a candidate only if it is in the spendable
                            // partition, has a positive amount, was not spent by this pass, and
                            // has both a derivation key and a script.
                            val candidates = partition.spendable.mapNotNull { utxo ->
                                if (utxo.amountSatoshi > 0L && !spent.contains("${utxo.txid}:${utxo.vout}")) {
                                    val key = keysByAddress[utxo.address]
                                    val script = utxo.scriptPubKeyHex
                                    if (key != null && script != null) {
                                        SweepInput(utxo.txid, utxo.vout, utxo.amountSatoshi, script, key.chain, key.index)
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            }
                            // Removes duplicate outpoints, then sorts by amount from largest to
                            // smallest. The sort is stable, so equal amounts keep their scan
                            // order.
                            val sorted = candidates
                                .distinctBy { Pair(it.txid, it.vout) }
                                .sortedWith(compareByDescending<SweepInput> { it.amountSat })
                            if (sorted.isNotEmpty()) {
                                val picked = ArrayList<SweepInput>()
                                var total = 0L
                                for (input in sorted) {
                                    picked.add(input)
                                    // Saturates instead of overflowing.
                                    total = if (input.amountSat > Long.MAX_VALUE - total) Long.MAX_VALUE else total + input.amountSat
                                    // The plan is redone for each growing prefix. With inputs of
                                    // 50k, 30k and 20k, it first tries [50k], then [50k, 30k], and
                                    // stops at the first prefix that is not below the fee floor.
                                    val plan = planDigiDollarSweep(profile, picked, taprootKeyHex, receiveAddress, 100_000L)
                                    // Only the fee-floor skip grows the prefix. Any other plan
                                    // result, including a different skip reason, accepts the
                                    // current picked inputs.
                                    if (plan is SweepSkipped && plan.reason == SweepSkipReason.BELOW_FEE_FLOOR) {
                                        continue
                                    }
                                    // Returns a copy, so later edits to picked cannot change the
                                    // selection.
                                    return@select InputSelection(picked.toList(), finding.scheme)
                                }
                                // Reached only when no prefix cleared the floor. Among such
                                // findings the one with the largest total wins, and a tie keeps
                                // the earlier finding.
                                if (best == null || total > bestTotal) {
                                    best = InputSelection(picked, finding.scheme)
                                    bestTotal = total
                                }
                            }
                        }
                        // With no candidates anywhere, the selection is empty and uses the first
                        // declared scheme.
                        best ?: InputSelection(emptyList(), AddressScheme.entries.first())
                    }
                    val recorder = TxRecorder(outgoingTxStore, walletTxPersister)
                    // The DigiDollar transaction is built and recorded on the IO dispatcher. Its
                    // result becomes the outcome's digiDollar field.
                    withContext(Dispatchers.IO) {
                        sweepDigiDollar(
                            profile, recorder, selection.inputs, taprootKeyHex, receiveAddress,
                            100_000L, seed, selection.scheme,
                        )
                    }
                }
            } else {
                null
            }

            val reconciler = TxReconciler(outgoingTxStore, walletTxPersister, classifier)
            // Receives the union of outpoints spent by the main sweep and by the DigiDollar sweep,
            // along with this pass's verdicts and findings.
            val summary = reconciler.reconcile(
                seed,
                remaining,
                destination,
                100_000L,
                spent + (digiDollar?.spentOutpoints ?: emptyList()).toSet(),
                verdicts,
                includeDigiDollar,
            )
            // A pass that did not split returns here, so at most one reconciliation runs.
            return RecoveryOutcome(result.swept, summary, digiDollar)
        }
        // Reached only when both passes ended in a split.
        return RecoveryOutcome(emptyList(), RecoverySummary(emptyList()), null)
    }

    /** Rescans every ten seconds, up to 18 times, until a finding spends from [txid]. */
    internal suspend fun waitForTransaction(seed: ByteArray, txid: String): ScanComplete? {
        // Each attempt waits first, so the earliest check comes after 10 seconds and the last
        // after about 180 seconds plus scan time. Scans that do not complete just use up an
        // attempt.
        repeat(18) {
            delay(10_000L)
            val state = withContext(Dispatchers.IO) { scanService.scan(seed) }
            // Matches when any finding holds an unspent output created by txid.
            if (state is ScanComplete && state.findings.any { finding -> finding.utxos.any { it.txid == txid } }) {
                return state
            }
        }
        return null
    }

    fun importMnemonic(mnemonic: String, passphrase: String?) {
        // Trims, collapses runs of whitespace and lowercases, so "  Abandon   ABILITY " becomes
        // "abandon ability".
        val normalized = mnemonic.trim().split(Regex("\\s+")).joinToString(" ") { it.lowercase() }
        // On an invalid phrase the previously stored mnemonic and passphrase are left unchanged.
        if (!NativeBridge.isValidMnemonic(normalized)) {
            _uiState.value = RecoveryUiState.Error("That doesn't look like a valid recovery phrase.")
            return
        }
        this.mnemonic = normalized
        // Zeroes the previous passphrase bytes before the reference is replaced.
        passphraseBytes?.fill(0)
        passphraseBytes = if (!passphrase.isNullOrEmpty()) {
            Normalizer.normalize(passphrase, Normalizer.Form.NFKD).toByteArray(Charsets.UTF_8)
        } else {
            null
        }
        _uiState.value = RecoveryUiState.Scanning
        // Overwrites job without cancelling an earlier one.
        job = viewModelScope.launch {
            val state = withContext(Dispatchers.IO) { scanService.scanMnemonic(normalized, passphraseBytes) }
            report(state, true)
        }
    }

    /** Shows a scan's findings (or why there are none); [foreign] for another phrase's scan. */
    private fun report(state: ScanResult, foreign: Boolean) {
        // A failed scan reports its own reason; any other incomplete result gets a default
        // message.
        if (state !is ScanComplete) {
            _uiState.value = ErrorOutcome(if (state is FailedResult) state.reason else "Scan did not complete")
            return
        }
        // The findings are stored before the reachability check, so they are kept even when the
        // all-unreachable error is shown.
        findings = state.findings
        _uiState.value = if (state.allUnreachable) {
            ErrorOutcome("Couldn't reach the lookup service — try again")
        } else {
            // The DigiDollar profile is passed only for another phrase's scan, and the asset count
            // is computed from a copy of the findings.
            FindingsOutcome(ArrayList(state.findings), state.totalSat, false, state.unreachableProfiles, foreign,
                countAssetUtxos(ArrayList(state.findings)), if (foreign) state.digiDollar else null)
        }
    }

    /**
     * credentialPrompted is false for a user-started scan and true only on the retry that loadSeed
     * parks.
     */
    fun startScan(credentialPrompted: Boolean) {
        // This wallet's scan: a sweep signs with the wallet's own seed again.
        mnemonic = null
        _uiState.value = RecoveryUiState.Scanning
        // The seed is zeroed in finally, so it is cleared whether the scan returns or throws.
        job = viewModelScope.launch {
            val seed = loadSeed(credentialPrompted) { startScan(true) } ?: return@launch
            try {
                val state = withContext(Dispatchers.IO) { scanService.scan(seed) }
                report(state, false)
            } finally {
                seed.fill(0)
            }
        }
    }

    fun recover(destination: SweepDestination, includeDigiDollar: Boolean) {
        // The flag is read and then reset, so only the rerun made straight after a credential
        // prompt counts as prompted.
        val credentialPrompted = sweepCredentialPrompted
        sweepCredentialPrompted = false
        // A snapshot taken before launch, so a scan that replaces findings during the sweep does
        // not change what this sweep signs.
        val findings = this.findings
        if (findings.isEmpty()) {
            _uiState.value = RecoveryUiState.Error("Nothing to recover")
            return
        }
        when (val check = validateDestination(destination)) {
            is DestinationInvalid -> _uiState.value = RecoveryUiState.Error(check.reason)
            is DestinationValid -> {
                _uiState.value = RecoveryUiState.Sweeping
                // OwnWalletDestination decides both which rescanned subset is used after a split
                // and whether the DigiDollar step may run.
                val toOwnWallet = destination is OwnWalletDestination
                job = viewModelScope.launch {
                    // A credential retry re-runs recover from the start, including destination
                    // validation.
                    // Another phrase's findings are signed with that phrase's seed.
                    val seed = mnemonic?.let { NativeBridge.mnemonicToSeed(it.toByteArray(Charsets.UTF_8), passphraseBytes ?: ByteArray(0)) }
                        ?: loadSeed(credentialPrompted) {
                            sweepCredentialPrompted = true
                            recover(destination, includeDigiDollar)
                        } ?: return@launch
                    try {
                        val outcome = sweepFindings(seed, findings, check.address, includeDigiDollar, toOwnWallet)
                        // The outcome is published before the Done state, so readers of outcome
                        // see it by the time the state changes.
                        _outcome.value = outcome
                        _uiState.value = DoneOutcome(outcome.swept, outcome.assetMoves, outcome.digiDollar)
                    } catch (ce: CancellationException) {
                        // Rethrown so that cancelling the job still stops the coroutine instead of
                        // showing an error.
                        throw ce
                    } catch (t: Throwable) {
                        // Any other failure becomes an error state carrying the exception's
                        // message, or a default when the message is null.
                        _uiState.value = ErrorOutcome(t.message ?: "Sweep failed")
                    } finally {
                        // Runs on success, failure and cancellation, zeroing whichever seed was
                        // used, the phrase-derived one or the wallet's.
                        seed.fill(0)
                    }
                }
            }
        }
    }
}
