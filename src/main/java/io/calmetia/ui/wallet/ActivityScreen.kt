/*
 * Shows the wallet's history as a list of cards and one transaction's detail page. Both read
 * WalletViewModel.history and keep the model's updates running only while the screen is resumed. A
 * row hands its transaction to RowClickTask, and the detail page looks up its transaction by txid.
 */
package io.calmetia.ui.wallet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.jalvinix.ui.ScanAndExplorerActions
import app.ui.wallet.HistoryCard
import app.ui.wallet.renderTransactionDetails
import io.calmetia.R
import java.math.BigDecimal

/** The activity tab: the wallet's transactions, each a [HistoryCard] row that opens its details. */
@Composable
fun ActivityScreen(onNavigateTx: (String) -> Unit, model: WalletViewModel = hiltViewModel()) {
    val history by model.history.collectAsStateWithLifecycle()
    // startUpdates runs on each resume and stopUpdates runs on pause or when the screen leaves
    // composition, so the two calls stay paired; a different model instance restarts the effect.
    LifecycleResumeEffect(model) {
        model.startUpdates()
        onPauseOrDispose { model.stopUpdates() }
    }
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        // txid is the lazy key, so rows keep their state across history updates; txids must be
        // unique, because Compose rejects duplicate keys.
        items(history, key = { it.txid }) { tx ->
            val incoming = tx.amount >= 0
            val title = stringResource(if (incoming) R.string.activity_received else R.string.activity_sent)
            // Negative amounts keep their sign: -2500000 sats gives "-0.025 DGB".
            val subtitle = dgb(tx.amount) + " DGB"
            Card(onClick = { app.hub.RowClickTask(onNavigateTx, tx, 3)() }, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)) {
                // The colour goes to HistoryCard as its packed value in a Long, and the card's
                // content is invoked inside the Card's column scope with flags 0.
                HistoryCard(incoming, title, Color(if (incoming) 0xFF4CAF50 else 0xFFE53935).value.toLong(), tx, subtitle)
                    .invoke(this, currentComposer, 0)
            }
        }
    }
}

/**
 * transaction_detail/{txid}: the tree's [renderTransactionDetails] over the history's transaction (its status is the
 * direction the activity rows show), and its explorer page.
 */
@Composable
fun TransactionDetailScreen(txid: String, model: WalletViewModel = hiltViewModel()) {
    val context = LocalContext.current
    val history by model.history.collectAsStateWithLifecycle()
    LifecycleResumeEffect(model) {
        model.startUpdates()
        onPauseOrDispose { model.stopUpdates() }
    }
    // Until the history holds this txid the screen draws nothing; it fills in on a later history
    // emission that contains the transaction.
    val tx = history.firstOrNull { it.txid == txid } ?: return
    Column(modifier = Modifier.fillMaxSize()) {
        renderTransactionDetails(
            tx, context, stringResource(if (tx.amount >= 0) R.string.activity_received else R.string.activity_sent), dgb(tx.amount),
        )
        // The tree's explorer step (ActionRunner tag 25).
        OutlinedButton(onClick = { ScanAndExplorerActions(context, 25, tx)() }, modifier = Modifier.padding(horizontal = 16.dp)) {
            Text(stringResource(R.string.activity_explorer))
        }
    }
}

/**
 * Treats sats as the unscaled value at 8 decimals: 150000000 becomes 1.50000000, then "1.5"; 0
 * becomes "0".
 */
private fun dgb(sats: Long): String = BigDecimal.valueOf(sats, 8).stripTrailingZeros().toPlainString()
