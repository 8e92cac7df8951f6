package app.recovery

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.chain.OutcomeSummary
import app.chain.SelectionResult
import app.chain.SpendResult
import app.chain.SweepOutcome
import app.hub.ThreadListItems
import app.pin.BiometricHelper
import io.calmetia.R
import kotlinx.coroutines.launch
import sync.ChainLoading
import sync.ChainState

// The recovery body's parts (WalletScreenContent kind 1). WalletScreens.kt holds an older form of
// some of them (RecoveryTargetSelector, PhraseInput, BackendError, LoadingState) but can't build yet.

/** A step in progress: spinner and [text]. */
@Composable
fun RecoveryStatusText(text: String) {
    Column(Modifier.fillMaxSize().padding(32.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        CircularProgressIndicator()
        Text(text, Modifier.padding(top = 16.dp))
    }
}

@Composable
fun RecoveryTargetSelector(target: RecoveryTarget, enabled: Boolean, onSelect: (RecoveryTarget) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(16.dp), Arrangement.spacedBy(8.dp)) {
        FilterChip(target == RecoveryTarget.ThisWallet, { onSelect(RecoveryTarget.ThisWallet) }, { Text("This wallet") }, enabled = enabled)
        FilterChip(target == RecoveryTarget.AnotherPhrase, { onSelect(RecoveryTarget.AnotherPhrase) }, { Text("Another phrase") }, enabled = enabled)
    }
}

/** The seed needs the device credential: Unlock asks for it, then [onConfirm] runs the waiting step. */
@Composable
fun ConfirmationPrompt(onConfirm: () -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val helper = remember { BiometricHelper() }
    Column(Modifier.fillMaxSize().padding(32.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(stringResource(R.string.recovery_seed_unavailable))
        // An unconfirmed credential is reported by the view model when the step runs again.
        Button({ scope.launch { (context as? Activity)?.let { BiometricHelper.check(helper, it) }; onConfirm() } }) { Text("Unlock") }
    }
}

@Composable
fun FailureContent(message: String, onRetry: (() -> Unit)?) {
    Column(Modifier.fillMaxSize().padding(32.dp), Arrangement.Center, Alignment.CenterHorizontally) {
        Text(stringResource(R.string.recovery_failed_title))
        Text(message, Modifier.padding(top = 8.dp))
        if (onRetry != null) Button(onRetry, Modifier.padding(top = 24.dp)) { Text("Retry") }
    }
}

/** The other wallet's recovery phrase and optional passphrase; Scan submits them. */
@Composable
fun PhraseEntry(
    phrase: String,
    onPhraseChange: (String) -> Any?,
    error: String?,
    passphrase: String,
    onPassphraseChange: (String) -> Any?,
    onSubmit: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.recovery_enter_words))
        OutlinedTextField(phrase, { onPhraseChange(it) }, Modifier.fillMaxWidth(), label = { Text("Recovery phrase") },
            isError = error != null, keyboardOptions = KeyboardOptions(autoCorrectEnabled = false), minLines = 3)
        OutlinedTextField(passphrase, { onPassphraseChange(it) }, Modifier.fillMaxWidth(), label = { Text("Passphrase (optional)") },
            visualTransformation = PasswordVisualTransformation(), singleLine = true)
        if (error != null) Text(error)
        Button(onSubmit, Modifier.fillMaxWidth().padding(top = 12.dp), enabled = phrase.isNotBlank()) { Text(stringResource(R.string.recovery_scan)) }
    }
}

/**
 * A scan's findings: the total, the profiles that could not be read, and the two ways on: recover
 * into this wallet ([onConfirm]) or, where [onSelect] is given, sweep to a typed address.
 */
@Composable
internal fun FindingsContent(
    findings: ArrayList<Any>,
    totalSat: Long,
    onConfirm: () -> Unit,
    onSelect: ((String) -> Unit)?,
    partialFailurePaths: List<String>,
    chainState: ChainState,
    assetOutpointCount: Int,
    digiDollar: SelectionResult?,
) {
    var address by remember { mutableStateOf("") }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item { Text("%.8f DGB".format(totalSat / 1e8)) }
        item { Text(stringResource(R.string.recovery_found_notice, findings.size)) }
        if (assetOutpointCount > 0) item { Text("$assetOutpointCount asset outputs") }
        if (digiDollar != null && digiDollar.hasCents) item { Text("DigiDollar: %.2f".format(digiDollar.cents / 100.0)) }
        items(partialFailurePaths) { Text(it) }
        // The sweep waits for the chain to be loaded.
        if (chainState is ChainLoading) item { LinearProgressIndicator({ chainState.progress }, Modifier.fillMaxWidth()) }
        item { Button(onConfirm, enabled = chainState !is ChainLoading) { Text("Recover to this wallet") } }
        if (onSelect != null) {
            item { OutlinedTextField(address, { address = it }, Modifier.fillMaxWidth(), singleLine = true) }
            item { TextButton({ onSelect(address.trim()) }, enabled = address.isNotBlank() && chainState !is ChainLoading) { Text("Sweep") } }
        }
    }
}

/**
 * What a sweep did: each asset move, the plain sweep's transactions ([OutcomeSummary]: per profile's account, the
 * amount, the fee and the transaction id, or why it failed) and the DigiDollar move.
 */
@Composable
fun CompletedContent(assetMoves: List<AssetMoveResult>, outcomes: Any, digiDollar: SpendResult?) {
    @Suppress("UNCHECKED_CAST")
    val swept = ((outcomes as OutcomeSummary).outcomes as List<SweepOutcome>).filter { it.txid != null || it.failureReason != null }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each outcome is the tree's sweep row (ThreadListItems kind 2).
        items(swept.size) { idx -> with(ThreadListItems(swept, assetMoves)) { Item(idx) } }
        items(assetMoves) { Text(it.error ?: it.txid) }
        if (digiDollar != null) item { Text(digiDollar.failureReason ?: digiDollar.txid.orEmpty()) }
    }
}

/** Kind 0: runs the step that waited for the device credential (once); other kinds scan this wallet again. */
class RecoveryViewModelAction(private val viewModel: RecoveryViewModel, val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) {
            val retry = viewModel.pendingAction
            viewModel.pendingAction = null
            retry?.invoke()
        } else {
            viewModel.startScan(false)
        }
    }
}

/** Scans the typed phrase and passphrase; [site] is 0 from the empty form, 1 from the form after a failure. */
class PhraseSubmitAction(
    private val viewModel: RecoveryViewModel,
    private val phrase: MutableState<*>,
    private val passphrase: MutableState<*>,
    val site: Int,
) : () -> Unit {
    override fun invoke() = viewModel.importMnemonic(phrase.value as String, passphrase.value as String)
}
