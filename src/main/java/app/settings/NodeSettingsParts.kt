package app.settings

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Dns
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.web.LinkOpener
import io.calmetia.R
import io.calmetia.service.PeerServingState
import java.text.NumberFormat

// The node settings' parts that exist nowhere, written from their calls in NodeSettingsScreenContent,
// SyncStatusSettingsLambda.kt and SettingsScreenContent2.kt. Each list item is, as the compiled lambdas, a
// Function3 of the item scope, the composer and the changed flags.

/** The sync card item: the tree's [SyncCardContent], type 0. */
typealias SyncStatsLambda = SyncCardContent

/** The connection rows' click: the tree's [ToggleAction] (0 Tor, 1 Dandelion). */
typealias SettingsRowClick = ToggleAction

/** A list item of the node settings, handed to the list as the compiled lambdas are. */
@Suppress("UNCHECKED_CAST")
internal fun LazyListScope.item(content: q6.f_2) =
    item { (content as Function3<LazyItemScope, Composer, Int, Any?>).invoke(this, androidx.compose.runtime.currentComposer, 0) }

/** The sync status item: [SyncStatusSettingsItem] over the Tor and Dandelion switches and the Tor runtime's status. */
class SyncStatusSettingsLambda(
    val viewModel: SettingsViewModel,
    val connectionActionState: MutableState<Boolean>,
    val routeActionState: MutableState<Boolean>,
    val connectionStatus: MutableState<app.status.ConnectionStatus>,
    val kind: Int,
) : q6.f_2 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        runComposable(composer as Composer) { SyncStatusSettingsItem(viewModel, connectionActionState, routeActionState, connectionStatus) }
        return Unit
    }
}

/** The own-node item: the item [WalletConfigSection] adds, taken from the section as the list would take it. */
class SettingsScreenContent2(
    val viewModel: SettingsViewModel,
    val walletEnabled: MutableState<Boolean>,
    val context: Context,
    val addressEnabled: MutableState<Boolean>,
    val savedNode: MutableState<String>,
    val onSelectNode: () -> Unit,
    val servingState: MutableState<PeerServingState>,
    val servingDetail: MutableState<String?>,
    val kind: Int,
) : q6.f_2 {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        var section: (@Composable LazyItemScope.() -> Unit)? = null
        object : LazyListScope {
            override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
                section = content
            }

            @androidx.compose.foundation.ExperimentalFoundationApi
            override fun stickyHeader(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) =
                item(key, contentType, content)
        }.WalletConfigSection(viewModel, walletEnabled, context, addressEnabled, savedNode, onSelectNode, servingState, servingDetail)
        val content = section!!
        runComposable(composer as Composer) { content(scope as LazyItemScope) }
        return Unit
    }
}

/**
 * The node's figures, in the rows the tools tab showed them: kind 0 the peers and the block height against the
 * sync's target ([peers], the sync progress [sync]); the three-argument form the compact-filter scan ledger's
 * snapshot ([stats]) and the view model's last message.
 */
class CollectorDelegate private constructor(
    val format: NumberFormat,
    val peers: MutableState<Any?>?,
    val sync: MutableState<Any?>?,
    val stats: MutableState<Any?>?,
    val message: MutableState<Any?>?,
) : q6.f_2 {
    constructor(format: NumberFormat, peers: MutableState<Any?>, sync: MutableState<Any?>, kind: Int) :
        this(format, peers, sync, null, null)

    constructor(stats: MutableState<Any?>, format: NumberFormat, message: MutableState<Any?>) :
        this(format, null, null, stats, message)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        runComposable(composer as Composer) {
            SettingsCategory(stringResource(R.string.settings_node_category)) {
                if (sync != null) {
                    val info = sync.value as model.SyncStateInfo
                    SettingsItemRow(Icons.Filled.Dns, Color(0xFF42A5F5),
                        stringResource(R.string.sync_connected_peers, peers!!.value as Int, ""),
                        "${stringResource(R.string.wallet_label_block_height)}: ${format.format(info.currentBlock)} / " +
                            format.format(info.targetBlock), {})
                } else {
                    val snapshot = stats!!.value as StatsSnapshot
                    SettingsItemRow(Icons.Filled.Storage, Color(0xFF42A5F5),
                        "${format.format(snapshot.scanned)} / ${format.format(snapshot.known)}",
                        listOfNotNull("${format.format(snapshot.holes)} · ${format.format(snapshot.abandoned)}",
                            message!!.value as String?).joinToString(" · "), {})
                }
            }
        }
        return Unit
    }
}

/** A row of the sync status category: [SettingsItemRow] with its subtitle in [subtitleColor] (packed) when given. */
@Composable
fun SettingsActionRow(icon: ImageVector, iconBackground: Color, title: String, subtitle: String, onClick: () -> Any?,
        subtitleColor: Long = AppColorsSecondary, trailing: @Composable () -> Unit) =
    SettingsItemRow(icon, iconBackground, title, subtitle, { onClick() }, Color.Unspecified, Color(subtitleColor.toULong()), trailing)

private const val AppColorsSecondary = app.support.AppColors.secondaryText

/** The connection rows' switch: the tree's [BooleanSettingCallback] of the same kind. */
@Composable
fun SettingsRowTrailing(viewModel: SettingsViewModel, state: MutableState<Boolean>, kind: Int) {
    val change = remember(viewModel, kind) { BooleanSettingCallback(viewModel, kind) }
    Switch(checked = state.value, onCheckedChange = { change.invoke(it) })
}

/** The own-node row's guide: the code names no page of its own, so it opens the help page the program names. */
fun openNodeGuide(context: Context) = LinkOpener.open(context, "https://wallet-help.example/wallet#moving")

/** A line between two rows, as the readable settings contents call it. */
@Composable
@JvmName("SettingsDividerOf")
fun SettingsDivider() = SettingsRowDivider()
