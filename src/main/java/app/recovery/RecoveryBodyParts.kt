package app.recovery

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chain.BroadcastResult
import app.chain.OutcomeSummary
import app.chain.SpendResult
import app.chain.SweepOutcome
import app.chain.TxStatus
import app.hub.ThreadListItems

// The recovery body's written part (WalletScreenContent kind 1) still standing: the list that holds the sweep's outcome
// (the tree calls it by this name and has none), drawn with the tree's rows and cards. The selector, the phrase form,
// the credential prompt, the findings list, the failure and the progress text are WalletScreens'.

/**
 * What a sweep did: the plain sweep's transactions ([OutcomeSummary]: per profile's account, the amount, the fee and
 * the transaction id, or why it failed), each asset move and the DigiDollar move.
 */
@Composable
fun CompletedContent(assetMoves: List<AssetMoveResult>, outcomes: Any, digiDollar: SpendResult?) {
    @Suppress("UNCHECKED_CAST")
    val swept = ((outcomes as OutcomeSummary).outcomes as List<SweepOutcome>).filter { it.txid != null || it.failureReason != null }
    LazyColumn(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each outcome is the tree's sweep row (ThreadListItems kind 2).
        items(swept.size) { idx -> with(ThreadListItems(swept, assetMoves)) { Item(idx) } }
        // Each asset move and the DigiDollar move are the tree's broadcast cards: the failure's icon where one failed.
        items(assetMoves) { BroadcastResultCard(BroadcastResult(it.txid, if (it.error != null) TxStatus.FAILED else TxStatus.BROADCAST), listOf(it.error ?: it.txid)) }
        if (digiDollar != null) item {
            val status = if (digiDollar.failureReason != null || digiDollar.txid == null) TxStatus.FAILED else TxStatus.BROADCAST
            BroadcastResultCard(BroadcastResult(digiDollar.txid, status), listOf(digiDollar.failureReason ?: digiDollar.txid.orEmpty()))
        }
    }
}
