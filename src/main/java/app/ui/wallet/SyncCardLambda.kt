/*
 * Draws the wallet's sync status card and its own-node section as one three-argument Compose
 * lambda, and kind picks which one. For kind 10, syncStatusCard emits a column of layout nodes by
 * hand. The column holds a status row chosen from the SyncState's offline flag and stage. Optional
 * lines follow for block heights, a progress bar and a percent or ETA detail while syncing online,
 * a peers line, and a banner naming the month and year the sync starts from. Every other kind
 * reads an exclusive flag from shared preferences and passes it with two actions to
 * customNodeSection. The primary and secondary fields hold different types per kind and are cast
 * where used, so they must match the kind.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.wallet

import android.content.Context
import android.content.res.Resources
import app.nav.ComposeOutlines
import app.sync.SyncState
import app.support.AppColors
import app.ui.common.StringResourcesKt
import app.util.AppUtils
import app.wallet.SyncProgressLambda
import app.wallet.WalletActionLambda
import compose.foundation.BackgroundKt
import compose.graphics.Color
import compose.graphics.ColorKt
import compose.icons.CheckIcons
import compose.icons.OfflineIcons
import compose.icons.StatusIcons
import compose.icons.SyncIcons
import compose.layout.Arrangement
import compose.layout.ColumnKt
import compose.layout.PaddingKt
import compose.layout.RowKt
import compose.layout.SizeKt
import compose.layout.SpacerKt
import compose.material.IconKt
import compose.material.ProgressIndicatorKt
import compose.material.TextKt
import compose.material.Typography
import compose.material.TypographyKt
import compose.node.NodeUpdaters
import compose.platform.AndroidCompositionLocals_androidKt
import compose.runtime.Composer
import compose.runtime.ComposerDefaults
import compose.runtime.Updater
import compose.runtime.end
import compose.shape.Shapes
import compose.ui.Alignments
import compose.ui.Modifier
import compose.vector.ImageVector
import filters.ComposedModifier
import io.calmetia.core.model.SyncStage
import io.calmetia.ui.wallet.WalletComposablesKt
import io.calmetia.ui.wallet.WalletViewModel
import text.font.FontWeight
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The wallet tab's sync card, moved here from WalletContentLambda (which stays out of the build and hands these
 * kinds on): kind 10 the sync status card (primary a SyncState, secondary the peers line's text), kind 13 the
 * own-node section (primary the WalletViewModel, secondary the exclusive switch's action).
 */
class SyncCardLambda(
    @JvmField val primary: Any?,
    @JvmField val kind: Int,
    @JvmField val secondary: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Builds the card by emitting layout nodes directly; p1 is never read. Each optional part
     * opens a replace group with its own key and closes it in both branches. This keeps the
     * composer's group structure the same across recompositions whether or not the part shows.
     */
    private fun syncStatusCard(p1: Any?, p2: Any?, p3: Any?): Any {
        val composer = p2 as Composer
        val changed = p3 as Int
        // When the changed flags mark no input as changed and the composer allows skipping, the
        // whole card is skipped and its previous content stays.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The outer column fills the width with 16 padding on every side. spacing (8) is
            // reused as the gap between children, the banner's corner radius and the banner's
            // vertical padding.
            val paddingModifier = PaddingKt.paddingAll(SizeKt.fillMaxWidth(modifier, 1.0f), 16f)
            val spacing = 8f
            val columnMeasurePolicy =
                ColumnKt.columnMeasurePolicy(Arrangement.spacedBy(spacing), Alignments.start, composer, 6)
            val compositeKeyHash = composer.compoundKeyHash
            val compositionLocalMap = composer.currentCompositionLocalMap
            val modifierMaterialized = ComposedModifier.materialize(paddingModifier, composer)
            val constructor = NodeUpdaters.nodeConstructor
            // Node emission keeps a fixed order: start the reusable node, create it on first
            // insertion or reuse the existing one, then write the measure policy, locals, key hash
            // and modifier into it. The final end(true) closes this column.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = NodeUpdaters.setMeasurePolicy
            Updater.set(columnMeasurePolicy, setMeasurePolicy, composer)
            val setLocals = NodeUpdaters.setResolvedCompositionLocals
            Updater.set(compositionLocalMap, setLocals, composer)
            val setKeyHash = NodeUpdaters.setCompositeKeyHash
            // The key hash is written only on insertion or when the stored value differs from the
            // current one.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            val setModifier = NodeUpdaters.setModifier
            Updater.set(modifierMaterialized, setModifier, composer)
            // primary must be a SyncState for kind 10, or this cast throws.
            val syncState = primary as SyncState
            val offline = syncState.offline
            val stage = syncState.stage
            val status: Pair<ImageVector, String>
            // offline is checked first, so an offline state shows the offline icon whatever its
            // stage.
            if (offline) {
                composer.startReplaceGroup(1284379391)
                val icon = OfflineIcons.offline()
                val label = StringResourcesKt.stringResource(2131821565, composer)
                status = Pair(icon, label)
                composer.end(false)
            } else if (stage == SyncStage.Connecting) {
                composer.startReplaceGroup(1284384282)
                val icon = StatusIcons.connecting()
                val label = StringResourcesKt.stringResource(2131821562, composer)
                status = Pair(icon, label)
                composer.end(false)
            } else if (stage == SyncStage.Syncing) {
                composer.startReplaceGroup(1284388917)
                val icon = SyncIcons.syncing()
                val label = StringResourcesKt.stringResource(2131821568, composer)
                status = Pair(icon, label)
                composer.end(false)
            } else if (stage == SyncStage.Synced) {
                composer.startReplaceGroup(1284393370)
                val icon = CheckIcons.synced()
                val label = StringResourcesKt.stringResource(2131821569, composer)
                status = Pair(icon, label)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1284397125)
                val icon = OfflineIcons.offline()
                val label = StringResourcesKt.stringResource(2131821563, composer)
                status = Pair(icon, label)
                composer.end(false)
            }
            val statusIcon = status.first
            val statusLabel = status.second
            val centerVertically = Alignments.centerVertically
            val start = Arrangement.start
            // The status row centres the icon and label vertically. The end(true) after the label
            // closes it.
            val rowMeasurePolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowModifier = ComposedModifier.materialize(modifier, composer)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(rowMeasurePolicy, setMeasurePolicy, composer)
            Updater.set(rowLocalMap, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            Updater.set(rowModifier, setModifier, composer)
            val accent = AppColors.accent
            IconKt.icon(statusIcon, null, SizeKt.size(modifier, 20f), accent, composer, 3504, 0)
            // gap (10) separates the icon from the label and is reused as the banner's horizontal
            // padding.
            val gap = 10f
            SpacerKt.spacer(SizeKt.width(modifier, gap), composer)
            val localTypography = TypographyKt.LocalTypography
            val titleSmall = (composer.consume(localTypography) as Typography).titleSmall
            TextKt.text(
                statusLabel, null, Color.White, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false,
                0, 0, null, titleSmall, composer, 196992, 0, 65498
            )
            // Closes the status row node, so the following parts are children of the column again.
            composer.end(true)
            val targetHeight = syncState.targetHeight
            val currentHeight = syncState.currentHeight
            // The heights line needs both heights above zero. A target of 0 with a current height
            // of 500 shows nothing.
            if (targetHeight > 0L && currentHeight > 0L) {
                composer.startReplaceGroup(1162408981)
                val heights = StringResourcesKt.stringResourceFormatted(
                    2131821526,
                    arrayOf<Any?>(
                        WalletComposablesKt.formatCount(currentHeight),
                        WalletComposablesKt.formatCount(targetHeight)
                    ),
                    composer
                )
                val bodySmall = (composer.consume(localTypography) as Typography).bodySmall
                TextKt.text(
                    heights, null, ColorKt.colorOf(4290299350L), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, bodySmall, composer, 384, 0, 65530
                )
                composer.end(false)
            } else {
                // The empty branches all share one key. The group must still be opened and closed
                // so the slot structure stays aligned.
                composer.startReplaceGroup(1142124069)
                composer.end(false)
            }
            val syncing = SyncStage.Syncing
            val offlineNow = syncState.offline
            // The progress bar and the detail line below both need the Syncing stage while not
            // offline. offline is read from the state again here.
            if (stage == syncing && !offlineNow) {
                composer.startReplaceGroup(1163099258)
                // The progress lambda is remembered and rebuilt only when a different SyncState
                // instance arrives. The bar reads progress through it.
                val changedState = composer.changedInstance(syncState)
                var progressLambda = composer.rememberedValue()
                if (changedState || progressLambda === ComposerDefaults.EMPTY) {
                    progressLambda = SyncProgressLambda(syncState, 1)
                    composer.updateRememberedValue(progressLambda)
                }
                ProgressIndicatorKt.linearProgressIndicator(
                    progressLambda as Function0<*>,
                    SizeKt.height(SizeKt.fillMaxWidth(modifier, 1.0f), 6f),
                    accent, ColorKt.colorOf(4280760662L), 0, 0.0f, null, composer, 3504, 112
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(1142124069)
                composer.end(false)
            }
            if (stage == syncing && !offlineNow) {
                composer.startReplaceGroup(1163806058)
                val blockArgs = arrayOfNulls<Any>(1)
                // Truncates toward zero, so progress 0.987 gives 98. Only a progress of at least
                // 1.0 reaches the 100 branch.
                val percent = (syncState.progress * 100).toInt()
                blockArgs[0] = WalletComposablesKt.formatCount(syncState.processedBlocks)
                val blocks = StringResourcesKt.stringResourceFormatted(2131821527, blockArgs, composer)
                // The ETA strings take their format arguments through Context resources, while the
                // other lines use the composable string helpers.
                val resources: Resources =
                    (composer.consume(AndroidCompositionLocals_androidKt.getLocalContext()) as Context).resources
                val detail: String
                // At 100 percent or more the detail is a fixed string, without block count or ETA.
                if (percent >= 100) {
                    composer.startReplaceGroup(1284479659)
                    detail = StringResourcesKt.stringResource(2131821564, composer)
                    composer.end(false)
                } else {
                    val etaSeconds = syncState.etaSeconds
                    if (etaSeconds != null) {
                        composer.startReplaceGroup(1284482597)
                        val seconds: Long = etaSeconds
                        // Remaining time as seconds, minutes, hours or hours with minutes
                        val eta: String
                        // Zero or negative seconds select a string that takes no argument.
                        if (seconds <= 0L) {
                            eta = resources.getString(2131821529)
                        } else if (seconds < 60L) {
                            eta = resources.getString(2131821533, etaSeconds)
                        } else if (seconds < 3600L) {
                            eta = resources.getString(2131821532, seconds / 60)
                        } else {
                            val hourSeconds = 3600L
                            val hours = seconds / hourSeconds
                            // For example, 5400 seconds gives 1 hour and 30 minutes and uses the
                            // two-argument string. 7200 gives 2 hours and 0 minutes and uses the
                            // hours-only string. Leftover seconds under a minute are dropped.
                            val minutes = seconds % hourSeconds / 60
                            if (minutes == 0L) {
                                eta = resources.getString(2131821530, hours)
                            } else {
                                eta = resources.getString(2131821531, hours, minutes)
                            }
                        }
                        detail = StringResourcesKt.stringResourceFormatted(
                            2131821566, arrayOf<Any?>(percent, blocks, eta), composer
                        )
                        composer.end(false)
                    } else {
                        // Without an ETA the detail carries only the percent and the block count.
                        composer.startReplaceGroup(1284487806)
                        detail = StringResourcesKt.stringResourceFormatted(
                            2131821567, arrayOf<Any?>(percent, blocks), composer
                        )
                        composer.end(false)
                    }
                }
                val labelSmall = (composer.consume(localTypography) as Typography).labelSmall
                val detailColor = ColorKt.colorOf(4287603128L)
                TextKt.text(
                    detail, null, detailColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelSmall, composer, 384, 0, 65530
                )
                composer.end(false)
            } else {
                composer.startReplaceGroup(1142124069)
                composer.end(false)
            }
            val peerCount = syncState.peerCount
            // The peers line is hidden only when both the peer count and the last peer activity
            // are zero or less. A count of 0 with positive activity still shows it.
            if (peerCount <= 0 && syncState.lastPeerActivity <= 0L) {
                composer.startReplaceGroup(1142124069)
                composer.end(false)
            } else {
                composer.startReplaceGroup(1164856338)
                // secondary is cast to String only here. A kind 10 instance must therefore carry a
                // String secondary whenever this line can show, or the cast throws
                // ClassCastException.
                val peers = StringResourcesKt.stringResourceFormatted(
                    2131821551, arrayOf<Any?>(peerCount, secondary as String), composer
                )
                val bodySmall = (composer.consume(localTypography) as Typography).bodySmall
                TextKt.text(
                    peers, null, ColorKt.colorOf(4290299350L), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, bodySmall, composer, 384, 0, 65530
                )
                composer.end(false)
            }
            val syncFromTime = syncState.syncFromTime
            // The banner shows while a sync-from time is set and the stage is not Synced,
            // including while offline.
            if (syncFromTime != null && stage != SyncStage.Synced) {
                composer.startReplaceGroup(1165558457)
                SpacerKt.spacer(SizeKt.height(modifier, 2f), composer)
                val bannerModifier = PaddingKt.paddingSymmetric(
                    BackgroundKt.background(
                        SizeKt.fillMaxWidth(modifier, 1.0f),
                        ColorKt.colorOfInt(872393216),
                        Shapes.roundedCorner(spacing)
                    ),
                    gap, spacing
                )
                val bannerMeasurePolicy = RowKt.rowMeasurePolicy(start, Alignments.top, composer, 48)
                val bannerKeyHash = composer.compoundKeyHash
                val bannerLocalMap = composer.currentCompositionLocalMap
                val bannerMaterialized = ComposedModifier.materialize(bannerModifier, composer)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater.set(bannerMeasurePolicy, setMeasurePolicy, composer)
                Updater.set(bannerLocalMap, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != bannerKeyHash) {
                    ComposeOutlines.updateCompositeKeyHash(bannerKeyHash, composer, bannerKeyHash, setKeyHash)
                }
                Updater.set(bannerMaterialized, setModifier, composer)
                val infoIcon = StatusIcons.info()
                val iconTint = ColorKt.colorOf(4294945280L)
                IconKt.icon(infoIcon, null, SizeKt.size(modifier, 14f), iconTint, composer, 3504, 0)
                SpacerKt.spacer(SizeKt.width(modifier, spacing), composer)
                // syncFromTime is taken as seconds and scaled to epoch milliseconds for Date.
                val millis = syncFromTime * 1000
                val timeZone = TimeZone.getTimeZone("UTC")
                val locale = Locale.getDefault()
                val monthYear: String
                // A time of zero or less shows a dash instead of a month and year.
                if (millis > 0L) {
                    // "LLLL" is the stand-alone full month name. Both formats use UTC, so the
                    // month and year follow the UTC calendar rather than the device's zone.
                    val monthFormat: DateFormat = SimpleDateFormat("LLLL", locale)
                    monthFormat.timeZone = timeZone
                    val yearFormat: DateFormat = SimpleDateFormat("yyyy", locale)
                    yearFormat.timeZone = timeZone
                    val date = Date(millis)
                    // Style 1 is DateFormat.LONG. Its pattern is used only to learn whether the
                    // locale puts the year before the month.
                    val dateInstance = DateFormat.getDateInstance(1, locale)
                    val simpleFormat = if (dateInstance is SimpleDateFormat) dateInstance else null
                    var pattern = simpleFormat?.toPattern()
                    // If the locale's format is not a SimpleDateFormat the pattern is empty. No
                    // year is then found, and the month comes first.
                    if (pattern == null) {
                        pattern = ""
                    }
                    // Order month and year as the locale's long date pattern does
                    val length = pattern.length
                    // Scans for the first 'M' or 'L', and -1 means neither appears.
                    var monthIndex = 0
                    while (true) {
                        if (monthIndex >= length) {
                            monthIndex = -1
                            break
                        }
                        val ch = pattern[monthIndex]
                        if (ch == 'M' || ch == 'L') {
                            break
                        }
                        monthIndex++
                    }
                    // A missing month letter becomes Int.MAX_VALUE, so any year position counts as
                    // coming before it.
                    val monthPosition = if (monthIndex >= 0) monthIndex else Int.MAX_VALUE
                    val yearPosition = pattern.indexOf('y')
                    val first: String
                    val second: String
                    // The year goes first only when 'y' appears before the month letter. A pattern
                    // like "y MMMM d" gives year then month, and "d MMMM y" gives month then year.
                    if (yearPosition >= 0 && yearPosition < monthPosition) {
                        first = yearFormat.format(date)
                        second = monthFormat.format(date)
                    } else {
                        first = monthFormat.format(date)
                        second = yearFormat.format(date)
                    }
                    // The two parts are joined with a single space.
                    monthYear = ComposeOutlines.concat(first, " ", second)
                } else {
                    monthYear = "\u2014"
                }
                val since = StringResourcesKt.stringResourceFormatted(2131821549, arrayOf<Any?>(monthYear), composer)
                val labelSmall = (composer.consume(TypographyKt.LocalTypography) as Typography).labelSmall
                val sinceColor = ColorKt.colorOf(4294954086L)
                TextKt.text(
                    since, null, sinceColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelSmall, composer, 384, 0, 65530
                )
                // Closes the banner row node. The next end closes this part's replace group.
                composer.end(true)
            } else {
                // This branch opens only the group, and the shared end below closes it.
                composer.startReplaceGroup(1142124069)
            }
            // Closes the banner's replace group in either branch. The final end(true) closes the
            // outer column.
            composer.end(false)
            composer.end(true)
        }
        return Unit
    }

    /**
     * Kind 10 goes to syncStatusCard. Every other kind, not only 13, takes the own-node branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = Modifier
        when (this.kind) {
            10 -> {
                return syncStatusCard(p1, p2, p3)
            }

            else -> {
                val composer11 = p2 as Composer
                val it10 = p3 as Int
                if ((it10 and 0x11) == 16 && composer11.skipping) {
                    composer11.skipToGroupEnd()
                } else {
                    val viewModel = this.primary as WalletViewModel
                    val app = viewModel.appContext
                    // Reads the exclusive flag from the "dgb_settings" preferences each time the
                    // section composes, defaulting to false when unset. The key has
                    // AppUtils.testnetSuffix(app) appended, so the value read depends on that
                    // suffix.
                    val exclusive =
                        app.getSharedPreferences("dgb_settings", 0)
                            .getBoolean("custom_node_exclusive".plus(AppUtils.testnetSuffix(app)), false)
                    // The manage action is remembered and rebuilt only when the view model
                    // instance changes.
                    val invalid15 = composer11.changedInstance(viewModel)
                    var onManageNode = composer11.rememberedValue()
                    if (invalid15 || onManageNode === ComposerDefaults.EMPTY) {
                        onManageNode = WalletActionLambda(viewModel, 0)
                        composer11.updateRememberedValue(onManageNode)
                    }
                    // The toggle action is cast from secondary without a check and is not
                    // remembered here, so the caller controls its identity.
                    val onToggleExclusive = this.secondary as Function0<Unit>
                    WalletComposablesKt.customNodeSection(
                        exclusive,
                        onManageNode as Function0<Unit>,
                        onToggleExclusive,
                        composer11,
                        0
                    )
                }
                return Unit
            }
        }
    }
}
