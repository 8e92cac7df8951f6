package app.recovery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chain.OutcomeSummary
import app.chain.SelectionResult
import app.chain.SpendResult
import app.chain.SweepOutcome
import app.hub.ThreadListItems
import io.calmetia.R
import sync.ChainLoading
import sync.ChainState

// The recovery body's written parts (WalletScreenContent kind 1) still standing: the findings list and the
// sweep's outcome (WalletScreens' ScanResultsList and result cards take other arguments). The selector, the phrase form, the credential prompt, the failure and
// the progress text are WalletScreens'.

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
