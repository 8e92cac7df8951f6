/*
 * Builds the wallet home screen in Jetpack Compose from small card, badge and button helpers and
 * one screen function, WalletScreen. WalletScreen collects many ViewModel flows and the global
 * Announcements and AlertCenter flows as lifecycle-aware state, so each new value recomposes the
 * screen. It calls startUpdates on every resume and stopUpdates on pause or disposal. It lays out
 * a scrolling column of toolbar, badges, balance card, sync card, banners, fiat card, action
 * buttons and transaction ids, with a currency picker drawn over it on demand. Amount and
 * block-count formatting is fixed to Locale.US, whatever the device locale.
 */
package io.calmetia.ui.wallet

import alerts.Alert
import alerts.AlertCenter
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import announcements.Announcement
import announcements.Announcements
import config.Flags
import app.calmetia.ui.CurrencyPicker
import android.text.format.DateUtils
import app.sync.AbandonedBand
import app.sync.SyncState
import app.ui.wallet.SyncCardLambda
import app.util.AppUtils
import io.calmetia.service.PeerServingState
import io.calmetia.service.SyncService
import app.wallet.WalletActionLambda
import app.wallet.WalletContentLambda
import app.wallet.WalletItemLambda
import io.calmetia.R
import io.calmetia.core.model.SyncStage
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.abs
import sync.SyncStatusInfo
import theme.BrandBlue
import tor.TorActive
import tor.TorState

@Composable
fun showTitledSection(announcement: Announcement, onClick: () -> Unit) {
    // The card's own onClick makes the whole surface one tap target, so both the title and the
    // message run the same callback.
    Card(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0x33FFCC66))
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            // The title is forced to white whatever the theme, while the message takes its colour
            // from the theme's bodySmall style.
            Text(text = announcement.title, color = Color.White)
            Text(text = announcement.message, style = MaterialTheme.typography.bodySmall)
        }
    }
}

@Composable
fun showOptionButton(alert: Alert, onDismiss: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = BrandBlue.copy(alpha = 0.15f))
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f lets the message take all the width left over, which keeps the close
            // button pinned at the right edge even for short messages.
            Text(text = alert.message, modifier = Modifier.weight(1f))
            IconButton(onClick = onDismiss) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

@Composable
fun showToggleRow(checked: Boolean, onToggle: () -> Unit, onDismiss: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0x33FFCC66))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The new checked value from the switch is ignored and onToggle is called instead, so
            // the switch only moves once the caller passes a different checked value back in.
            Switch(checked = checked, onCheckedChange = { onToggle() })
            // The weighted spacer pushes the close button to the far end of the row.
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onDismiss) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

@Composable
fun showBalanceHeader(modifier: Modifier) {
    // The caller's modifier is applied first, so its size and placement sit outside the rounded
    // background and the inner padding.
    Row(
        modifier = modifier
            .background(Color(0xFF1E3A2E), RoundedCornerShape(20.dp))
            .padding(horizontal = 10.dp, vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.balance),
            color = Color(0xFF6FCF97),
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
fun showLabeledValue(status: SyncStatusInfo, label: String, modifier: Modifier) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(14.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0xFF1A2742))
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = label, style = MaterialTheme.typography.titleSmall)
            // The sync line is drawn under the label by the shared status composable, so this card
            // shows the same stage texts as anywhere else that calls it.
            showSyncStatus(status)
        }
    }
}

@Composable
fun showFiatValue(code: String, amount: Double, lastAmount: Double, label: String, modifier: Modifier) {
    // The code is trimmed and lower-cased only for matching; the header below still shows the raw
    // code. For example " usd" matches as "usd" and is formatted as "USD".
    val c = code.trim().lowercase(Locale.US)
    val cu = c.uppercase(Locale.US)
    // Zero, negative, NaN and infinite prices all show a placeholder, for example "EUR --", rather
    // than a formatted number.
    val formatted = if (amount <= 0.0 || amount.isNaN() || amount.isInfinite()) {
        "$cu --"
    } else if (c == "btc") {
        // BTC always gets exactly eight decimals with no grouping, so 0.5 shows as "0.50000000
        // BTC" and 1234.5 as "1234.50000000 BTC".
        NumberFormat.getNumberInstance(Locale.US).apply {
            minimumFractionDigits = 8
            maximumFractionDigits = 8
            isGroupingUsed = false
        }.format(amount) + " BTC"
    } else {
        // Currency.getInstance throws for codes that are not ISO 4217, and runCatching turns that
        // into null so the plain number path below is used instead.
        val cur = runCatching { Currency.getInstance(cu) }.getOrNull()
        // A currency reporting -1 fraction digits is raised to 0, and an unknown code falls back
        // to 2 decimals.
        var p = cur?.defaultFractionDigits?.coerceAtLeast(0) ?: 2
        if (amount < 1.0) {
            // amounts below 1 get extra digits, one more per leading zero after the point
            var s = amount; var x = 0
            // Counts how many times the value must be multiplied by 10 to reach 0.1, capped at 8.
            // For 0.00345: 0.0345 gives x=1, 0.345 gives x=2, then the loop stops.
            while (s < 0.1 && x < 8) { s *= 10.0; x++ }
            // Precision becomes x+4, kept between the currency's own digits and 8. For 0.00345 USD
            // this gives 6, so "$0.003450"; for 0.5 JPY x is 0 and p goes from 0 to 4, so
            // "¥0.5000".
            p = (x + 4).coerceIn(p, 8)
        }
        // An unknown code is printed as a plain grouped number followed by the upper-cased code,
        // for example "1,234.50 ABC".
        if (cur == null) NumberFormat.getNumberInstance(Locale.US).apply {
            minimumFractionDigits = p; maximumFractionDigits = p
        }.format(amount) + " $cu"
        else NumberFormat.getCurrencyInstance(Locale.US).apply {
            // Minimum and maximum digits are set to the same value so trailing zeros are kept, and
            // every price in one currency shows with the same width.
            currency = cur; minimumFractionDigits = p; maximumFractionDigits = p
        }.format(amount)
    }
    // The change is shown without its sign, as two decimals; the direction is carried by the arrow
    // and colour chosen next.
    val delta = "%.2f".format(abs(lastAmount))
    // Zero counts as positive, so an unchanged price shows a green up arrow with 0.00.
    val positive = lastAmount >= 0
    val color = if (positive) Color(0xFF4CAF50) else Color(0xFFE53935)
    // For example a change of -1.234 shows "▼ 1.23" in red, and 2.5 shows "▲ 2.50" in green.
    val arrow = if (positive) "▲" else "▼"
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface)
    ) {
        Column(modifier = Modifier.padding(12.dp)) {
            Text(text = code, style = MaterialTheme.typography.labelSmall)
            Text(text = formatted, style = MaterialTheme.typography.titleMedium)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = "$arrow $delta", color = color, style = MaterialTheme.typography.labelSmall)
                Spacer(Modifier.width(6.dp))
                Text(text = label, style = MaterialTheme.typography.labelSmall)
            }
        }
    }
}

@Composable
fun showActionRow(onClick: () -> Unit, onDismiss: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0x33FFCC66))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The refresh button runs onClick and the close button runs onDismiss, with a weighted
            // spacer between them keeping each at one edge.
            IconButton(onClick = onClick) {
                Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
            }
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onDismiss) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/** Sync status line; the connected variant also shows the installed app version. */
@Composable
fun showSyncStatus(status: SyncStatusInfo) {
    val context = LocalContext.current
    // The version is looked up once per composition instance and kept across recompositions, so
    // the package manager is not queried each frame.
    val versionName = remember {
        try {
            // The getPackageInfo overload used here is deprecated on newer API levels; the
            // suppression only silences that warning.
            @Suppress("DEPRECATION")
            context.packageManager.getPackageInfo(context.packageName, 0).versionName.orEmpty()
        } catch (_: Exception) { "" }
    }
    // When the lookup fails or yields nothing, the suffix is empty and the connected texts carry
    // no version part.
    val v = if (versionName.isNotEmpty()) " · v$versionName" else ""
    when (status.stage) {
        SyncStage.Synced -> {
            val text = when {
                // The first match wins: peers and blocks behind, then peers only, then neither.
                // For 3 peers and 12345 blocks behind the block count is passed as "12,345".
                status.peerCount > 0 && status.blocksBehind > 0 ->
                    stringResource(R.string.sync_connected_peers_behind, status.peerCount, formatGrouped(status.blocksBehind), v)
                status.peerCount > 0 ->
                    stringResource(R.string.sync_connected_peers, status.peerCount, v)
                else -> stringResource(R.string.sync_connected, v)
            }
            Text(
                text = text,
                color = Color(0xFF4CAF50).copy(alpha = 0.85f),
                style = MaterialTheme.typography.labelSmall
            )
        }
        SyncStage.Syncing -> {
            // The fraction is scaled and truncated, so 0.456 gives 45 and 0.999 gives 99; only a
            // full 1.0 or more reaches 100.
            val pct = (status.progressFraction * 100).toInt()
            // At 100 percent or more the percentage is dropped and only the peer count is shown.
            val text = if (pct >= 100)
                stringResource(R.string.sync_syncing, status.peerCount)
            else
                stringResource(R.string.sync_syncing_pct, status.peerCount, pct)
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The ring's progress is read through a lambda, so it takes the current fraction
                // each time it draws.
                CircularProgressIndicator(
                    progress = { status.progressFraction },
                    modifier = Modifier.size(12.dp),
                    color = BrandBlue,
                    strokeWidth = 2.dp,
                    trackColor = BrandBlue.copy(alpha = 0.25f),
                    strokeCap = StrokeCap.Butt,
                    gapSize = 0.dp
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = text,
                    color = BrandBlue.copy(alpha = 0.85f),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        // A failed stage reuses the waiting text with the peer count and draws it in the theme's
        // error colour.
        SyncStage.Failed -> Text(
            text = stringResource(R.string.sync_waiting, status.peerCount),
            color = MaterialTheme.colorScheme.error.copy(alpha = 0.85f),
            style = MaterialTheme.typography.labelSmall
        )
        else -> {
            // Every other stage falls here, and the peer count is mentioned only when it is above
            // zero.
            val text = if (status.peerCount > 0)
                stringResource(R.string.sync_connecting_peers, status.peerCount)
            else stringResource(R.string.sync_connecting)
            Row(
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    color = BrandBlue.copy(alpha = 0.85f),
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
    }
}

/** "TESTNET" badge with a warning icon. */
@Composable
fun showTestnetBanner() {
    Row(
        modifier = Modifier
            .background(Color(0xFFFF6D00).copy(alpha = 0.25f), RoundedCornerShape(20.dp))
            .padding(horizontal = 10.dp, vertical = 3.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = stringResource(R.string.testnet_banner),
            modifier = Modifier.size(12.dp),
            tint = Color(0xFFFFB74D)
        )
        Spacer(Modifier.width(4.dp))
        Text(
            text = "TESTNET",
            color = Color(0xFFFFB74D),
            fontWeight = FontWeight.Bold,
            letterSpacing = 1.sp,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
fun showSectionDivider(onDismiss: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0x33FFCC66))
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.weight(1f))
            IconButton(onClick = onDismiss) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        }
    }
}

/** The abandoned-band banner ([WalletContentLambda] kind 0) on the sync card's amber card; its button calls [onTap]. */
@Composable
fun showSectionDivider(band: AbandonedBand, onTap: () -> Unit) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        shape = RoundedCornerShape(12.dp),
        colors = CardDefaults.cardColors(containerColor = Color(0x33FFCC66))
    ) {
        // The lambda is built and invoked at once inside the card, so its content is drawn in the
        // card's column scope.
        WalletContentLambda(band, onTap, 0)()
    }
}

/** The sync card's retry button ([WalletItemLambda]'s one-button kind). */
@Composable
fun showOptionButton(onClick: () -> Unit) {
    // The horizontal padding matches the 16dp side inset used by the cards on this screen.
    OutlinedButton(onClick = onClick, modifier = Modifier.padding(horizontal = 16.dp)) {
        Text(stringResource(R.string.action_retry))
    }
}

/** Badge shown only while the state is [TorActive]; nothing is drawn otherwise. */
@Composable
fun showWarningBanner(torState: TorState) {
    // The early return also skips the 4dp spacer, so an inactive state takes no vertical space at
    // all.
    if (torState !is TorActive) return
    Spacer(modifier = Modifier.height(4.dp))
    Row(
        modifier = Modifier
            .background(Color(0xFF7C4DFF).copy(alpha = 0.2f), RoundedCornerShape(20.dp))
            .padding(horizontal = 10.dp, vertical = 3.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            imageVector = Icons.Filled.Lock,
            contentDescription = stringResource(R.string.earnings_notice_title),
            modifier = Modifier.size(12.dp),
            tint = Color(0xFFB39DDB)
        )
        Spacer(modifier = Modifier.width(4.dp))
        Text(
            text = stringResource(R.string.earnings_notice_body),
            color = Color(0xFFB39DDB),
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@Composable
fun showIconCard(icon: ImageVector, label: String, onClick: () -> Unit, modifier: Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        // contentColorFor picks the theme's matching content colour for surfaceVariant, so the
        // icon stays readable in both light and dark schemes.
        val containerColor = MaterialTheme.colorScheme.surfaceVariant
        FilledTonalIconButton(
            onClick = onClick,
            modifier = Modifier.size(52.dp),
            colors = IconButtonDefaults.filledTonalIconButtonColors(
                containerColor = containerColor,
                contentColor = contentColorFor(containerColor)
            )
        ) {
            // The label doubles as the icon's content description, so screen readers announce the
            // same text that is shown under the button.
            Icon(imageVector = icon, contentDescription = label)
        }
        Spacer(Modifier.height(4.dp))
        Text(
            text = label,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WalletScreen(
    onNavigateSend: () -> Unit,
    onNavigateReceive: () -> Unit,
    onNavigateRequest: () -> Unit,
    onNavigateScan: () -> Unit,
    onNavigateTx: (String) -> Unit,
    onNavigateSettings: () -> Unit,
    onNavigateHistory: () -> Unit,
    onNavigateSync: () -> Unit,
    model: WalletViewModel = hiltViewModel()
) {
    // Each collectAsStateWithLifecycle collects only while the lifecycle is at least started, and
    // it keeps the last value for the next composition.
    val balance = model.balanceState.collectAsStateWithLifecycle()
    val unconfirmed = model.unconfirmedBalanceState.collectAsStateWithLifecycle()
    val pending = model.pendingBalanceState.collectAsStateWithLifecycle()
    val isRefreshing = model.isRefreshing.collectAsStateWithLifecycle()
    val tor = model.torStatus.collectAsStateWithLifecycle()
    val fiatCode = model.fiatCode.collectAsStateWithLifecycle()
    val fiatPrice = model.fiatPrice.collectAsStateWithLifecycle()
    val fiatChange = model.fiatChange.collectAsStateWithLifecycle()
    val syncStatus = model.syncStatus.collectAsStateWithLifecycle()
    val fiatLabel = model.balanceDisplayLabel.collectAsStateWithLifecycle()
    val displayCurrency = model.displayCurrency.collectAsStateWithLifecycle()
    // This flag is local UI state; it survives recomposition but not a configuration change, so
    // the picker closes on rotation.
    var showCurrencyPicker = remember { mutableStateOf(false) }
    val transactions = model.transactions.collectAsStateWithLifecycle()
    val lastSyncTime = model.lastSyncTime.collectAsStateWithLifecycle()
    val blockCount = model.blockCount.collectAsStateWithLifecycle()
    val syncState = model.syncState.collectAsStateWithLifecycle()
    val clearnet = model.clearnetFallback.collectAsStateWithLifecycle()
    val pairing = model.syncServiceStopped.collectAsStateWithLifecycle()
    val announcement = Announcements.latest.collectAsStateWithLifecycle()
    val alert = AlertCenter.active.collectAsStateWithLifecycle()
    val context = LocalContext.current

    // The testnet flag is read once per composition and not observed afterwards.
    val isTestnet = remember { Flags.isTestnet(context) }

    // Keyed on the model, so a new model instance restarts the effect. Every resume calls
    // startUpdates, and it is paired with stopUpdates on pause or when the screen leaves
    // composition.
    LifecycleResumeEffect(model) {
        model.startUpdates()
        onPauseOrDispose { model.stopUpdates() }
    }

    // The refresh indicator follows the model's isRefreshing flow, so it stays visible until the
    // model reports that the refresh is done.
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = { model.refresh() },
        modifier = Modifier.fillMaxSize()
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The badge is drawn only on testnet builds; the weighted spacer still pushes the
                // three toolbar buttons to the right edge either way.
                if (isTestnet) {
                    showTestnetBanner()
                }
                Spacer(Modifier.weight(1f))
                IconButton(onClick = onNavigateSync) {
                    Icon(imageVector = Icons.Filled.Refresh, contentDescription = null)
                }
                IconButton(onClick = onNavigateHistory) {
                    Icon(imageVector = Icons.Filled.List, contentDescription = null)
                }
                IconButton(onClick = onNavigateSettings) {
                    Icon(imageVector = Icons.Filled.Settings, contentDescription = null)
                }
            }
            // This call draws nothing unless the Tor state is TorActive.
            showWarningBanner(tor.value)
            // The balance string is passed as the card label, and the sync line is drawn beneath
            // it.
            // Tapping the balance card hides or shows the balance (WalletActionLambda kind 1).
            val onToggleHidden = remember(model) { WalletActionLambda(model, 1) }
            // The sync state is passed as the status, and the balance string is passed as the
            // label.
            showLabeledValue(
                syncState.value,
                balance.value,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clickable(onClick = onToggleHidden)
            )
            // The sync card (WalletContentLambda kind 10) over the sync's progress, and the own-node section
            // (kind 13) while the pinned own node does not answer.
            val status = syncState.value
            // The card state copies the sync fields and adds an offline flag, true when the sync
            // service reports it is not running. The service flag is read directly here rather
            // than collected like the flows above.
            val card = SyncState(
                status.stage, !SyncService.serviceRunning.get(), status.currentBlock, status.targetBlock,
                status.progressFraction, status.currentBlock, status.etaSeconds, status.peerCount, lastSyncTime.value,
                status.recoveryFromTimestamp,
            )
            // A positive timestamp becomes relative text such as "5 minutes ago"; zero or less
            // shows an em dash.
            val lastSeen = if (lastSyncTime.value > 0L) DateUtils.getRelativeTimeSpanString(lastSyncTime.value).toString() else "\u2014"
            Card(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                shape = RoundedCornerShape(14.dp),
                colors = CardDefaults.cardColors(containerColor = Color(0xFF1A2742))
            ) {
                WalletComposablesKt.showCompiled(SyncCardLambda(card, 10, lastSeen))
            }
            // The own-node section appears only while the serving state is DARK.
            if (pairing.value == PeerServingState.DARK) {
                // Remembered per model, so the same lambda instance is passed on each
                // recomposition.
                val onToggleExclusive = remember(model) {
                    {
                        // Mode 0 is Context.MODE_PRIVATE, so the preferences file is private to
                        // the app.
                        val prefs = model.application.getSharedPreferences("dgb_settings", 0)
                        // The testnet suffix keeps separate mainnet and testnet values under
                        // otherwise equal keys.
                        val key = "custom_node_exclusive" + AppUtils.testnetSuffix(model.application)
                        // Flips the stored flag, which defaults to false, so the first tap writes
                        // true; apply saves the change in the background without blocking.
                        prefs.edit().putBoolean(key, !prefs.getBoolean(key, false)).apply()
                    }
                }
                WalletComposablesKt.showCompiled(SyncCardLambda(model, 13, onToggleExclusive))
            }
            // The sync card's abandoned-band banner (its button runs onNavigateSync) and its
            // buttons: retry Tor while the sync runs over clearnet, fast rescan and the battery
            // settings while the sync does not run.
            syncState.value.abandonedBand?.let { WalletContentLambda(it, onNavigateSync, 1)() }
            // The clearnet fallback flag alone decides whether this button is drawn.
            if (clearnet.value) WalletItemLambda(model, 1)()
            // Uses the offline flag computed for the card above, so these buttons and the card
            // always agree.
            if (card.offline) WalletItemLambda(model, 0)()
            // A tap on the latest announcement opens settings.
            announcement.value?.let { showTitledSection(it, onNavigateSettings) }
            // The banner is shown only while an alert is active, and its close button is wired to
            // onNavigateSync.
            alert.value?.let { showOptionButton(it, onNavigateSync) }
            showFiatValue(
                fiatCode.value,
                fiatPrice.value,
                fiatChange.value,
                fiatLabel.value,
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp)
                    .clickable { showCurrencyPicker.value = true }
            )
            // Equal weights give the four action buttons the same width, whatever their label
            // lengths.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                showIconCard(Icons.Filled.Send, stringResource(R.string.send), onNavigateSend, Modifier.weight(1f))
                showIconCard(Icons.Filled.KeyboardArrowDown, stringResource(R.string.receive), onNavigateReceive, Modifier.weight(1f))
                showIconCard(Icons.Filled.Search, stringResource(R.string.scan), onNavigateScan, Modifier.weight(1f))
                showIconCard(Icons.Filled.Add, stringResource(R.string.request), onNavigateRequest, Modifier.weight(1f))
            }
            // Each transaction id is drawn as its own clickable line. clickable comes before
            // padding, so the padded area is also part of the tap target.
            transactions.value.forEach { txId ->
                Text(
                    text = txId,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable { onNavigateTx(txId) }
                        .padding(horizontal = 16.dp, vertical = 8.dp)
                )
            }
        }
    }
    // The picker is drawn outside the pull-to-refresh box, so it is not scrolled with the column.
    // Both choosing a currency and dismissing clear the flag; choosing also stores the currency in
    // the model first.
    if (showCurrencyPicker.value) {
        CurrencyPicker(
            selected = displayCurrency.value,
            onSelect = {
                model.setDisplayCurrency(it)
                showCurrencyPicker.value = false
            },
            onDismiss = { showCurrencyPicker.value = false }
        )
    }
}

fun formatGrouped(value: Long): String {
    // Always uses Locale.US grouping, so 1234567 becomes "1,234,567" even on devices whose locale
    // groups digits differently.
    return NumberFormat.getNumberInstance(Locale.US).format(value)
}
