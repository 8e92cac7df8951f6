package app.recovery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chain.OutcomeSummary
import app.chain.SpendResult
import app.chain.SweepOutcome
import app.hub.ThreadListItems

// The recovery body's written part (WalletScreenContent kind 1) still standing: the sweep's outcome. The selector, the
// phrase form, the credential prompt, the findings list, the failure and the progress text are WalletScreens'.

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
