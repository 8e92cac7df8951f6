/*
 * Builds reusable Compose pieces for the wallet and settings screens: a two-button action row, a
 * sync statistics block with an expandable item list, dropdown menu entries, and a four-button
 * wallet action row. Callers own all state and pass it in as State or MutableState values. Each
 * composable reads `.value` during composition, so it redraws whenever the caller's state changes.
 * The only state written here is an expanded flag, plus the option choice, which is passed on to
 * the view model.
 */
package app.ui.wallet

import android.content.Context
import io.calmetia.R
import io.calmetia.core.db.entity.TransactionEntity
import io.calmetia.ui.wallet.ActionButton
import java.math.BigDecimal
import java.text.NumberFormat
import java.util.Locale
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.filled.CropFree
import androidx.compose.material.icons.filled.DoneAll
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.QrCode
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.ViewList
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.game.LeaderboardFilter
import app.game.PlayerScore
import app.game.PlayerScoreRow
import app.game.ScoreRow
import app.model.PendingAction
import app.model.WalletItem
import app.settings.SettingsViewModel
import app.ui.settings.StatRow
import app.ui.settings.SyncStats
import app.ui.theme.CardBackground
import app.ui.theme.Primary
import app.ui.theme.Secondary
import app.ui.theme.Tertiary
import app.wallet.WalletScreens

/**
 * Groups stateless composables, so callers must hoist and keep every piece of state these
 * functions read or toggle.
 */
object WalletComposables {

    /**
     * Both buttons use weight(1f), so they split the row evenly. When the filled button is left
     * out, the outlined button is the only weighted child and takes the whole width. Reading
     * pendingAction.value here subscribes this row to pending-state changes.
     */
    @Composable
    fun ActionButtonsRow(
        onPrimaryAction: (WalletItem) -> Unit,
        item: WalletItem,
        onSecondaryAction: (WalletItem) -> Unit,
        pendingAction: State<PendingAction>,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // Both callbacks get the same item passed to the row, so the two buttons act on one
            // WalletItem.
            OutlinedButton(
                onClick = { onPrimaryAction(item) },
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.outlinedButtonColors(contentColor = Secondary),
                content = WalletButtonLabels.outlined,
            )
            // The second action is only offered while nothing is pending
            if (pendingAction.value == PendingAction.NONE) {
                // Its label content comes from WalletButtonLabels.filled, just as the outlined
                // button uses WalletButtonLabels.outlined.
                Button(
                    onClick = { onSecondaryAction(item) },
                    modifier = Modifier.weight(1f),
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Primary),
                    content = WalletButtonLabels.filled,
                )
            }
        }
    }

    /**
     * Draws four statistic rows with dividers between them, then a tappable summary row, then an
     * optional list. The open or closed state lives in the caller's MutableState, so it lasts only
     * as long as the caller keeps that state.
     */
    @Composable
    fun SyncStatsContent(
        stats: SyncStats,
        format: NumberFormat,
        items: State<List<String>>,
        expanded: MutableState<Boolean>,
    ) {
        // Only the completed count falls back to a dash when it is zero or below. For example,
        // zero completed shows the dash, while zero warnings still formats to the number zero.
        StatRow(
            Icons.Filled.DoneAll,
            Color(0xFF4CAF50),
            stringResource(2131821143),
            if (stats.completedCount > 0L) format.format(stats.completedCount) else "\u2014",
        )
        // The start padding indents each divider to the same 56dp used by the expanded list below.
        HorizontalDivider(modifier = Modifier.padding(start = 56.dp), thickness = 0.5.dp, color = Color(0xFF243352))
        StatRow(Icons.Filled.Warning, Color(0xFFFF9800), stringResource(2131821136), format.format(stats.warningCount))
        HorizontalDivider(modifier = Modifier.padding(start = 56.dp), thickness = 0.5.dp, color = Color(0xFF243352))
        StatRow(Icons.Filled.Error, Tertiary, stringResource(2131821129), format.format(stats.errorCount))
        HorizontalDivider(modifier = Modifier.padding(start = 56.dp), thickness = 0.5.dp, color = Color(0xFF243352))
        StatRow(Icons.Filled.Schedule, Secondary, stringResource(2131821138), format.format(stats.pendingCount))
        HorizontalDivider(modifier = Modifier.padding(start = 56.dp), thickness = 0.5.dp, color = Color(0xFF243352))
        // The row can only be clicked when items is non-empty. With an empty list it ignores taps,
        // so the flag cannot be flipped from here.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(enabled = items.value.isNotEmpty()) { expanded.value = !expanded.value }
                .padding(horizontal = 16.dp, vertical = 14.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Draws a 36dp rounded tile holding the list icon, with its tint applied at 15% alpha
            // as the background.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .background(Color(0xFF8899AA).copy(alpha = 0.15f), RoundedCornerShape(8.dp)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Filled.ViewList,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFF8899AA),
                )
            }
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = stringResource(2131821141),
                modifier = Modifier.weight(1f),
                color = Color(0xFF8899AA),
                style = MaterialTheme.typography.bodyMedium,
            )
            // Shows the full item count, not the capped number of listed entries. For example, 250
            // items display as 250.
            Text(
                text = items.value.size.toString(),
                color = Color.White,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium,
            )
            // The chevron only appears when there is something to expand. It shows ExpandLess
            // while open and ExpandMore while closed.
            if (items.value.isNotEmpty()) {
                Spacer(modifier = Modifier.width(6.dp))
                Icon(
                    if (expanded.value) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color(0xFF8899AA),
                )
            }
        }
        // Both checks are needed. If the list empties while expanded is still true, nothing is
        // drawn, and the flag stays true until toggled.
        if (expanded.value && items.value.isNotEmpty()) {
            Column(
                modifier = Modifier.fillMaxWidth().padding(start = 56.dp, end = 16.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // At most 100 entries are listed, the rest is summarised
                for (entry in items.value.take(100)) {
                    // Each entry is shown as given, with a bullet character and a space in front.
                    Text(
                        text = "\u2022 $entry",
                        color = Color(0xFFB0BEC5),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
                // With 250 items, 100 are listed and the overflow line gets 150 as its format
                // argument. With exactly 100 items, no overflow line is shown.
                if (items.value.size > 100) {
                    Text(
                        text = stringResource(2131821130, items.value.size - 100),
                        color = Color(0xFF8899AA),
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }

    /**
     * Emits one DropdownMenuItem per option pair, in list order. The current choice is found by
     * comparing Long values, so pairs sharing a value would all be drawn bold.
     */
    @Composable
    fun OptionMenuItems(
        options: List<Pair<Long, String>>,
        viewModel: SettingsViewModel,
        expanded: MutableState<Boolean>,
        selected: State<Long>,
    ) {
        for ((value, label) in options) {
            // A click first reports the value to viewModel.selectOption and then clears the
            // caller's expanded flag to close the menu. This code never writes selected, so the
            // bold entry only moves once the caller's selected state changes.
            DropdownMenuItem(
                text = {
                    Text(
                        text = label,
                        fontWeight = if (selected.value == value) FontWeight.Bold else FontWeight.Normal,
                    )
                },
                onClick = {
                    viewModel.selectOption(value)
                    expanded.value = false
                },
            )
        }
    }

    /**
     * Four ActionButtons, each with weight(1f), share the row width equally with 12dp gaps. Each
     * callback is forwarded unchanged, with no arguments.
     */
    @Composable
    fun WalletActionsRow(
        onSend: () -> Unit,
        onReceive: () -> Unit,
        onScan: () -> Unit,
        onHistory: () -> Unit,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Left to right, the buttons are Send, QrCode, CropFree and History, wired to onSend,
            // onReceive, onScan and onHistory.
            ActionButton(Icons.AutoMirrored.Filled.Send, stringResource(2131821553), onSend, Modifier.weight(1f))
            ActionButton(Icons.Filled.QrCode, stringResource(2131821546), onReceive, Modifier.weight(1f))
            ActionButton(Icons.Filled.CropFree, stringResource(2131821550), onScan, Modifier.weight(1f))
            ActionButton(Icons.Filled.History, stringResource(2131821524), onHistory, Modifier.weight(1f))
        }
    }
}
