/*
 * Adds the recovery screen's items to a lazy list in a fixed order. First comes the balance card,
 * then the participants line, then either an empty-state list or a total card, a divider and one
 * row per move, and last an optional footer. Most parameters are only passed through to the
 * composables each item hosts.
 */
package app.recovery

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Divider
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp
import app.chain.Move
import app.chain.ScanStatus
import app.chain.SelectionResult

fun LazyListScope.WalletListBuilder(
        summary: SelectionResult?,
        hasParticipants: Boolean,
        participants: List<String>,
        transactionItems: ArrayList<Move>,
        showFooter: Boolean,
        balance: ScanStatus,
        totalAmount: Long,
        isLoading: Boolean,
        errorState: MutableState<String>,
        title: String,
        subtitleState: MutableState<String>,
        enabled: Boolean?,
        footerContent: (String) -> Unit,
        onAction: () -> Unit,
        flags: Int
) {
    // The balance card is skipped when it would have nothing to show, meaning there are no cents
    // and the selection is reachable.
    if (summary != null && (summary.hasCents() || !summary.reachable)) {
        item {
            BalanceCard(summary)
        }
    }
    if (hasParticipants && participants.isNotEmpty()) {
        item {
            ParticipantsSection(participants)
        }
    }
    // With no moves but hasParticipants true, neither branch runs, so only the participants line,
    // if any, comes before the footer.
    if (transactionItems.isEmpty() && !hasParticipants) {
        item {
            TitledList(participants, balance)
        }
    } else if (transactionItems.isNotEmpty()) {
        item {
            Card(
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = CardContainerColor),
            ) {
                TotalSection(totalAmount)
            }
        }
        item {
            Divider()
        }
        items(transactionItems) { item ->
            TransactionRow(item)
        }
    }
    // The footer adds a divider, the card content and the action item as three separate list
    // items.
    if (showFooter) {
        item { Divider() }
        item {
            RecoveryCardContent(isLoading, errorState, title, subtitleState, enabled)
        }
        item {
            RecoveryActionItem(isLoading, title, enabled, footerContent, onAction, flags, errorState)
        }
    }
}
