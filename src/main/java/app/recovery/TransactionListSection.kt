/*
 * Summarises how many moves were selected out of all those given, then adds a warning line for
 * each move that has no txid. Each warning's string resource is picked from the move's refusal,
 * and its format arguments depend on whether a refusal is present.
 */
package app.recovery
import x1.*

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.chain.Move
import app.chain.RuleViolation

/**
 * Shows how many of the chains were selected, then one line per chain without a txid
 * that explains why it was left out.
 */
@Composable
fun TransactionListSection(selectedCount: Int, transactions: List<Move>) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        // The summary turns success-coloured only on an exact match: 3 of 3 does, while 2 of 3
        // keeps the default colour.
        Text(
            stringResource(R.string.restore_chain_summary_fmt, selectedCount, transactions.size),
            color = if (selectedCount == transactions.size) SuccessColor else Color.c,
            fontWeight = FontWeight.V,
            style = MaterialTheme.typography.k,
        )
        for (chain in transactions.filter { it.txid == null }) {
            Spacer(Modifier.height(6.dp))
            val reason: Int = when (chain.refusal) {
                RuleViolation.EMPTY -> R.string.restore_bad_chain_empty
                RuleViolation.DUPLICATE_LEAF -> R.string.restore_bad_chain_duplicate_leaf
                RuleViolation.UNDERFUNDED -> R.string.restore_bad_chain_underfunded
                RuleViolation.TOO_LONG -> R.string.restore_bad_chain_too_long
                // A null refusal means no rule was broken even though the move has no txid, so the
                // failure-message format is used.
                null -> R.string.restore_bad_chain_failed_fmt
            }
            // Arguments are spread to match the chosen format: the failure case gets the outpoint
            // and the failure reason (empty when null), and rule violations get the outpoint
            // alone.
            Text(
                stringResource(
                    reason,
                    *(if (chain.refusal == null)
                        arrayOf(chain.outpoint, chain.failureReason.orEmpty())
                    else
                        arrayOf(chain.outpoint)),
                ),
                color = WarningColor,
                style = MaterialTheme.typography.l,
            )
        }
    }
}
