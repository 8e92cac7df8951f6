/*
 * Acts as one three-argument function whose integer kind picks which body runs. Most bodies draw
 * Compose UI sections: a currency picker header, a button label, a sync status panel, a warning
 * card and a notice card. A few kinds hand the same fields to other lambda classes, and two kinds
 * do coroutine work. The two captured fields, primary and secondary, mean something different in
 * each branch, and each branch casts them to the type it needs. Composable branches read p2 as the
 * Composer and p3 as the change flags, and ignore p1. Each node they open must be closed with
 * end(true), innermost first.
 */
package app.ui.wallet

import android.content.Context
import android.content.res.Resources
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.jalvinix.ui.ActionRunner
import app.jalvinix.ui.WalletOverlayLambda
import app.addresses.SyncStatus
import app.chat.ThreadWithReplies
import app.nav.ComposeOutlines
import app.nav.SettingsNavigator
import app.destination.Destination
import app.destination.DestinationIconLambda
import app.nav.bar.DestinationList
import app.palette.StatusColors
import app.recovery.AssetRuleState
import app.sync.SyncState
import app.support.AppColors
import app.ui.common.OptionListKt
import app.ui.common.StringResourcesKt
import app.util.AppUtils
import app.wallet.JournalInfo
import app.wallet.SyncProgressLambda
import app.wallet.WalletActionLambda
import app.wallet.WalletCardLambdas
import text.font.FontWeight
import compose.graphics.Color
import compose.graphics.ColorKt
import compose.icons.CheckIcons
import compose.icons.OfflineIcons
import compose.icons.StatusIcons
import compose.icons.SyncIcons
import compose.lambdas.ComposableLambdas
import compose.layout.Arrangement
import compose.layout.ColumnKt
import compose.layout.RowKt
import compose.layout.RowScope
import compose.layout.RowScopeInstance
import compose.layout.SpacerKt
import compose.material.ButtonDefaults
import compose.material.ColorScheme
import compose.material.ColorSchemeKt
import compose.material.Components
import compose.material.IconKt
import compose.material.NavigationBarKt
import compose.material.ProgressIndicatorKt
import compose.material.TextKt
import compose.material.Typography
import compose.material.TypographyKt
import compose.node.NodeUpdaters
import compose.runtime.Composer
import compose.runtime.ComposerDefaults
import compose.runtime.IntState
import compose.runtime.MutableState
import compose.runtime.State
import compose.runtime.Updater
import compose.shape.Shapes
import compose.style.TextAlign
import compose.text.TextStyle
import compose.ui.Alignments
import filters.ComposedModifier
import compose.ui.Modifier
import compose.unit.TextUnits
import compose.vector.ImageVector
import coroutines.internal.UndeliveredElements
import coroutines.sync.MutexLock
import coroutines.sync.OwnerContinuation
import io.calmetia.core.model.SyncStage
import app.ui.wallet.ChatComposables
import app.hub.ChatViewModel
import io.calmetia.ui.hub.ThreadDetailState
import io.calmetia.ui.wallet.WalletComposablesKt
import io.calmetia.ui.wallet.WalletViewModel
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.CoroutineContext

/**
 * Holds two untyped captured values plus a kind selector, so one class can serve as many small
 * lambdas. The meaning of primary and secondary depends on kind. For example, in kind 3 they are
 * the selected currency and its selection callback, and in kind 8 they are a mutex and a
 * continuation. A wrong pairing of kind and fields fails at the cast inside invoke.
 */
class WalletContentLambda(
    @JvmField val primary: Any?,
    @JvmField val kind: Int,
    @JvmField val secondary: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Dispatches on kind each time it is called, since kind is fixed at construction. Branches
     * that return Unit draw or act in place. Delegating branches return whatever the delegate
     * returns. For composable kinds, p2 must be a Composer and p3 an Int holding change flags;
     * otherwise the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The empty Modifier is the base that every size, padding and weight modifier below is
        // chained from. Because it is never mutated, reusing it across branches is fine.
        val modifier = Modifier
        when (this.kind) {
            // Kinds 0 and 1 both go to AssetRuleLambda, which receives this kind, so that class
            // can tell the two apart.
            0, 1 -> return AssetRuleLambda(primary, kind, secondary)(p1, p2, p3)

            // Coroutine helper: primary is the handler for an undelivered element, secondary is
            // the element, and p3 is the coroutine context. p1 and p2 are unused here.
            2 -> {
                val context = p3 as CoroutineContext
                UndeliveredElements.callUndeliveredElement(
                    this.primary as Function1<Any?, Unit>,
                    this.secondary,
                    context
                )
                return Unit
            }

            3 -> {
                val composer3 = p2 as Composer
                val it3 = p3 as Int
                // When the flags report no parameter change and the composer allows skipping, the
                // whole group is skipped so earlier output stays. The same check opens every
                // composable branch in this class.
                if ((it3 and 0x11) == 16 && composer3.skipping) {
                    composer3.skipToGroupEnd()
                } else {
                    // The section title uses the theme's titleMedium style, changed only to bold
                    // weight, and the theme's onSurface colour.
                    val title = StringResourcesKt.stringResource(2131820865, composer3)
                    val localTypography = TypographyKt.LocalTypography
                    val titleStyle = TextStyle.copy(
                        (composer3.consume(localTypography) as Typography).titleMedium,
                        0L, 0L, FontWeight.Bold, null, 0L, 0, 0L, null, null, 16777211
                    )
                    val localColorScheme = ColorSchemeKt.LocalColorScheme
                    val content = (composer3.consume(localColorScheme) as ColorScheme).onSurface
                    // The 24 value is passed on both sides of the title and the description, so
                    // the two texts line up. Their padding calls differ only in the fourth value,
                    // 4 against 12.
                    val horizontalPadding = 24f

                    TextKt.text(
                        title,
                        PaddingKt.paddingSides(modifier, horizontalPadding, 0.0f, horizontalPadding, 4f, 2),
                        content,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleStyle,
                        composer3,
                        48,
                        0,
                        65528
                    )
                    val description = StringResourcesKt.stringResource(2131820864, composer3)
                    val bodySmall = (composer3.consume(localTypography) as Typography).bodySmall
                    // The description uses onSurface at 0.6 alpha, so it reads as quieter than the
                    // title, which is drawn in the same colour at full strength.
                    val copy = Color.copyWithAlpha(
                        0.6f,
                        (composer3.consume(localColorScheme) as ColorScheme).onSurface
                    )
                    TextKt.text(
                        description,
                        PaddingKt.paddingSides(modifier, horizontalPadding, 0.0f, horizontalPadding, 12f, 2),
                        copy,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodySmall,
                        composer3,
                        48,
                        0,
                        65528
                    )
                    // The divider sits between the header texts and the option list, and all
                    // arguments are left at their defaults.
                    Components.divider(null, 0.0f, 0L, composer3, 0, 7)
                    val fillMaxWidth = SizeKt.fillMaxWidth(modifier, 1.0f)
                    // primary is the currently selected DisplayCurrency and secondary is the
                    // callback that receives a new choice.
                    val forRate = this.primary as WalletViewModel.DisplayCurrency
                    val invalid4 = composer3.changedInt(forRate.ordinal)
                    val selectedValue = this.secondary as Function1<WalletViewModel.DisplayCurrency, Any?>
                    // The remembered handler is rebuilt when the currency's ordinal changes or the
                    // callback instance changes. For example, switching from the first to the
                    // second currency changes the ordinal from 0 to 1 and forces a rebuild.
                    val invalid5 = invalid4 or composer3.changed(selectedValue)
                    var onSelect = composer3.rememberedValue()
                    // EMPTY means nothing has been remembered yet on first composition, so the
                    // handler is built then too. Otherwise the stored one is reused, which avoids
                    // handing the list a new lambda each recomposition.
                    if (invalid5 || onSelect === ComposerDefaults.EMPTY) {
                        onSelect = WalletOverlayLambda(forRate, 2, selectedValue)
                        composer3.updateRememberedValue(onSelect)
                    }
                    // The option list fills the width and gets the remembered handler as its
                    // selection callback.
                    OptionListKt.optionList(
                        fillMaxWidth,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        false,
                        onSelect as Function1<Any?, Any?>,
                        composer3,
                        6,
                        254
                    )
                }
                return Unit
            }

            // Kind 4 delegates to ThreadFeedLambda and kind 5 to ThreadHeaderLambda, each with the
            // same fields and arguments.
            4 -> return ThreadFeedLambda(primary, kind, secondary)(p1, p2, p3)

            5 -> return ThreadHeaderLambda(primary, kind, secondary)(p1, p2, p3)

            6 -> {
                // Kind 6 passes only the two captured values to BottomBarContent, not the kind.
                return BottomBarContent(this.primary, this.secondary).invoke(p1, p2, p3)
            }

            7 -> {
                val composer7 = p2 as Composer
                val it7 = p3 as Int
                if ((it7 and 0x11) == 16 && composer7.skipping) {
                    composer7.skipToGroupEnd()
                } else {
                    // Chooses between two labels from a page index (secondary) and a list
                    // (primary). With 3 items, index 0 or 1 is below 2 and gets the first
                    // resource, while index 2 gets the second. An empty list gives a limit of -1,
                    // so index 0 gets the second resource.
                    val text = StringResourcesKt.stringResource(
                        if ((this.secondary as IntState).intValue < (this.primary as List<*>).size - 1) 2131821514 else 2131821513,
                        composer7
                    )
                    // The label is drawn at 16 sp in semibold, with the other text settings left
                    // at their defaults.
                    TextKt.text(
                        text,
                        null,
                        0L,
                        TextUnits.sp(16),
                        null,
                        FontWeight.SemiBold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer7,
                        199680,
                        0,
                        131030
                    )
                }
                return Unit
            }

            8 -> {
                // Stores the continuation's owner as the mutex owner through the field updater,
                // then unlocks with that same owner. This way the owner passed to unlock matches
                // the one just written. p1, p2 and p3 are not used.
                val updater = MutexLock.ownerUpdater
                val continuation = this.secondary as OwnerContinuation
                val owner = continuation.owner
                val mutex = this.primary as MutexLock
                updater.set(mutex, owner)
                mutex.unlock(continuation.owner)
                return Unit
            }

            9 -> {
                val composer8 = p2 as Composer
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer8.skipping) {
                    composer8.skipToGroupEnd()
                } else {
                    // The status panel is a full-width column with its children centred
                    // horizontally. The 48 value is used both as the icon size and as one of the
                    // padding arguments.
                    val fillMaxWidth = SizeKt.fillMaxWidth(modifier, 1.0f)
                    val iconSize = 48f
                    val paddingModifier3 = PaddingKt.paddingSides(fillMaxWidth, 0.0f, iconSize, 0.0f, 0.0f, 13)
                    val horizontalAlignment3 = Alignments.centerHorizontally
                    val columnMeasurePolicy4 =
                        ColumnKt.columnMeasurePolicy(Arrangement.top, horizontalAlignment3, composer8, 48)
                    val compositeKeyHash5 = composer8.compoundKeyHash
                    val compositionLocalMap8 = composer8.currentCompositionLocalMap
                    val modifierMaterialized6 = ComposedModifier.materialize(paddingModifier3, composer8)
                    val constructor5 = NodeUpdaters.nodeConstructor

                    // Emits the column's layout node. It is created when the composer is inserting
                    // and reused otherwise. Its measure policy, composition locals, key hash and
                    // modifier are then written to it. This node stays open until the end(true)
                    // after the detail text.
                    composer8.startReusableNode()
                    if (composer8.inserting) {
                        composer8.createNode(constructor5)
                    } else {
                        composer8.useNode()
                    }

                    Updater.set(columnMeasurePolicy4, NodeUpdaters.setMeasurePolicy, composer8)
                    Updater.set(compositionLocalMap8, NodeUpdaters.setResolvedCompositionLocals, composer8)
                    val setBlock6 = NodeUpdaters.setCompositeKeyHash
                    // The composite key hash is written only on insert or when the remembered
                    // value differs, so unchanged recompositions skip that write.
                    if (composer8.inserting || composer8.rememberedValue() != compositeKeyHash5) {
                        ComposeOutlines.updateCompositeKeyHash(
                            compositeKeyHash5,
                            composer8,
                            compositeKeyHash5,
                            setBlock6
                        )
                    }
                    Updater.set(modifierMaterialized6, NodeUpdaters.setModifier, composer8)

                    val syncedAddresses = this.primary as List<*>
                    // primary is the list of addresses shown in the detail text. secondary is a
                    // SyncStatus, and hasConflict is true only for NONE_ANYWHERE.
                    val noSyncedAddresses = syncedAddresses.isEmpty()
                    val hasConflict = (this.secondary as SyncStatus) == SyncStatus.NONE_ANYWHERE
                    // The check icon with success tint shows only when the list is empty and the
                    // status is not NONE_ANYWHERE. Any other case shows the offline icon with
                    // warning tint, for example a list with one address.
                    val statusIcon =
                        if (noSyncedAddresses && !hasConflict) CheckIcons.synced() else OfflineIcons.offline()
                    val statusTint =
                        if (noSyncedAddresses && !hasConflict) StatusColors.success else StatusColors.warning
                    IconKt.icon(
                        statusIcon, null,
                        SizeKt.size(modifier, iconSize), statusTint,
                        composer8, 432, 0
                    )
                    SpacerKt.spacer(SizeKt.height(modifier, 16f), composer8)
                    val statusMessage: String
                    // hasConflict takes priority over the list. With NONE_ANYWHERE and a non-empty
                    // list, the conflict message still wins. Each branch opens its own keyed
                    // replace group, so the composer can tell the branches apart when the case
                    // changes.
                    if (hasConflict) {
                        composer8.startReplaceGroup(-14486590)
                        statusMessage = StringResourcesKt.stringResource(2131821177, composer8)
                        composer8.end(false)
                    } else if (!noSyncedAddresses) {
                        composer8.startReplaceGroup(-14483870)
                        statusMessage = StringResourcesKt.stringResource(2131821256, composer8)
                        composer8.end(false)
                    } else {
                        composer8.startReplaceGroup(-14481346)
                        statusMessage = StringResourcesKt.stringResource(2131821291, composer8)
                        composer8.end(false)
                    }

                    val localTypography = TypographyKt.LocalTypography
                    val titleMedium = (composer8.consume(localTypography) as Typography).titleMedium
                    TextKt.text(
                        statusMessage,
                        null,
                        Color.White,
                        0L,
                        null,
                        FontWeight.SemiBold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        titleMedium,
                        composer8,
                        196992,
                        0,
                        65498
                    )
                    SpacerKt.spacer(SizeKt.height(modifier, 8f), composer8)
                    val detailMessage: String
                    if (hasConflict) {
                        composer8.startReplaceGroup(-14468222)
                        detailMessage = StringResourcesKt.stringResource(2131821179, composer8)
                        composer8.end(false)
                    } else if (!noSyncedAddresses) {
                        composer8.startReplaceGroup(-14465369)
                        // The addresses are joined with a comma and space and passed as the one
                        // format argument. For example, the entries a and b become "a, b".
                        detailMessage = StringResourcesKt.stringResourceFormatted(
                            2131821296,
                            arrayOf<Any?>(syncedAddresses.joinToString(", ")),
                            composer8
                        )
                        composer8.end(false)
                    } else {
                        composer8.startReplaceGroup(-14458724)
                        detailMessage = StringResourcesKt.stringResource(2131821290, composer8)
                        composer8.end(false)
                    }

                    val bodySmall2 = (composer8.consume(localTypography) as Typography).bodySmall
                    // The detail text is given this alignment plus the secondary text colour, so
                    // it reads as subordinate to the white title above.
                    val centerAlign = TextAlign(3)
                    TextKt.text(
                        detailMessage,
                        null,
                        StatusColors.secondaryText,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        centerAlign,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        bodySmall2,
                        composer8,
                        384,
                        0,
                        65018
                    )
                    // Closes the column node opened above, after its icon, spacers and two texts.
                    composer8.end(true)
                }

                return Unit
            }

            // Kind 10 and any kind not matched above both go to SyncCardLambda, which receives the
            // actual kind.
            10 -> return SyncCardLambda(primary, kind, secondary)(p1, p2, p3)

            11 -> {
                val composer9 = p2 as Composer
                val it8 = p3 as Int
                if ((it8 and 0x11) == 16 && composer9.skipping) {
                    composer9.skipToGroupEnd()
                } else {
                    // The warning card is a full-width column with 14 and 12 passed as its
                    // symmetric padding. Its first child is a row holding the icon and the title.
                    val paddingModifier4 =
                        PaddingKt.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0f), 14f, 12f)
                    val columnMeasurePolicy5 =
                        ColumnKt.columnMeasurePolicy(Arrangement.top, Alignments.start, composer9, 0)
                    val compositeKeyHash6 = composer9.compoundKeyHash
                    val compositionLocalMap10 = composer9.currentCompositionLocalMap
                    val modifierMaterialized8 = ComposedModifier.materialize(paddingModifier4, composer9)
                    val constructor6 = NodeUpdaters.nodeConstructor

                    composer9.startReusableNode()
                    if (composer9.inserting) {
                        composer9.createNode(constructor6)
                    } else {
                        composer9.useNode()
                    }

                    val setMeasurePolicy9 = NodeUpdaters.setMeasurePolicy
                    Updater.set(columnMeasurePolicy5, setMeasurePolicy9, composer9)
                    val setLocals9 = NodeUpdaters.setResolvedCompositionLocals
                    Updater.set(compositionLocalMap10, setLocals9, composer9)
                    val setBlock8 = NodeUpdaters.setCompositeKeyHash
                    if (composer9.inserting || composer9.rememberedValue() != compositeKeyHash6) {
                        ComposeOutlines.updateCompositeKeyHash(
                            compositeKeyHash6,
                            composer9,
                            compositeKeyHash6,
                            setBlock8
                        )
                    }
                    val setBlock9 = NodeUpdaters.setModifier
                    Updater.set(modifierMaterialized8, setBlock9, composer9)

                    // The nested row centres the icon and title vertically. It reuses the same
                    // node constructor and updaters as the column.
                    val rowMeasurePolicy6 =
                        RowKt.rowMeasurePolicy(Arrangement.start, Alignments.centerVertically, composer9, 48)
                    val compositeKeyHash7 = composer9.compoundKeyHash
                    val compositionLocalMap12 = composer9.currentCompositionLocalMap
                    val modifierMaterialized10 = ComposedModifier.materialize(modifier, composer9)

                    composer9.startReusableNode()
                    if (composer9.inserting) {
                        composer9.createNode(constructor6)
                    } else {
                        composer9.useNode()
                    }

                    Updater.set(rowMeasurePolicy6, setMeasurePolicy9, composer9)
                    Updater.set(compositionLocalMap12, setLocals9, composer9)
                    if (composer9.inserting || composer9.rememberedValue() != compositeKeyHash7) {
                        ComposeOutlines.updateCompositeKeyHash(
                            compositeKeyHash7,
                            composer9,
                            compositeKeyHash7,
                            setBlock8
                        )
                    }
                    Updater.set(modifierMaterialized10, setBlock9, composer9)

                    val warningIcon = StatusIcons.warning()
                    // The icon, title and body use fixed colours rather than theme colours, so the
                    // card keeps its look under any colour scheme.
                    val color8 = ColorKt.colorOf(4294954086L)
                    IconKt.icon(
                        warningIcon, null,
                        SizeKt.size(modifier, 20f), color8,
                        composer9, 3504, 0
                    )
                    // The 8 value serves three purposes: the gap after the icon, the space before
                    // the button row, and the spacing between the two buttons.
                    val spacing = 8f
                    SpacerKt.spacer(SizeKt.width(modifier, spacing), composer9)
                    val text8 = StringResourcesKt.stringResource(2131821525, composer9)
                    val localTypography = TypographyKt.LocalTypography
                    // The title style is the theme's titleSmall, changed only to semibold weight.
                    val titleStyle = TextStyle.copy(
                        (composer9.consume(localTypography) as Typography).titleSmall,
                        0L, 0L, FontWeight.SemiBold, null, 0L, 0, 0L, null, null, 16777211
                    )
                    val color9 = ColorKt.colorOf(4294956416L)
                    TextKt.text(
                        text8, null,
                        color9, 0L, null, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer9, 384, 0, 65530
                    )
                    // Ends the icon-and-title row, so the spacer and body text that follow stack
                    // in the outer column beneath it.
                    composer9.end(true)
                    SpacerKt.spacer(SizeKt.height(modifier, 4f), composer9)
                    val text9 = StringResourcesKt.stringResource(2131821548, composer9)
                    val bodySmall3 = (composer9.consume(localTypography) as Typography).bodySmall
                    val color10 = ColorKt.colorOf(4292927712L)
                    TextKt.text(
                        text9, null, color10, 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, bodySmall3, composer9, 384, 0, 65530
                    )
                    SpacerKt.spacer(SizeKt.height(modifier, spacing), composer9)
                    // The second row lays out the two buttons side by side, spaced 8 apart and
                    // aligned to the top.
                    val rowMeasurePolicy8 =
                        RowKt.rowMeasurePolicy(Arrangement.spacedBy(spacing), Alignments.top, composer9, 6)
                    val compositeKeyHash8 = composer9.compoundKeyHash
                    val compositionLocalMap14 = composer9.currentCompositionLocalMap
                    val modifierMaterialized12 = ComposedModifier.materialize(modifier, composer9)

                    composer9.startReusableNode()
                    if (composer9.inserting) {
                        composer9.createNode(constructor6)
                    } else {
                        composer9.useNode()
                    }

                    Updater.set(rowMeasurePolicy8, setMeasurePolicy9, composer9)
                    Updater.set(compositionLocalMap14, setLocals9, composer9)
                    if (composer9.inserting || composer9.rememberedValue() != compositeKeyHash8) {
                        ComposeOutlines.updateCompositeKeyHash(
                            compositeKeyHash8,
                            composer9,
                            compositeKeyHash8,
                            setBlock8
                        )
                    }
                    Updater.set(modifierMaterialized12, setBlock9, composer9)

                    val contentPadding = ButtonDefaults.contentPadding
                    // The primary button's container colour is the app accent, and the remaining
                    // colour arguments are left at their defaults.
                    val buttonColors = ButtonDefaults.buttonColors(AppColors.accent, 0L, 0L, 0L, composer9, 14)
                    // primary is the handler for the filled button and secondary the handler for
                    // the outlined one. Their labels come from the shared content lambdas in
                    // WalletCardLambdas.
                    Components.button(
                        this.primary as Function0<Unit>,
                        null,
                        false,
                        null,
                        buttonColors,
                        null,
                        null,
                        null,
                        null,
                        WalletCardLambdas.primaryButtonContent,
                        composer9,
                        805306368,
                        494
                    )
                    Components.outlinedButton(
                        this.secondary as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        WalletCardLambdas.secondaryButtonContent,
                        composer9,
                        805306368,
                        510
                    )
                    // Closes the button row and then the outer column, in that order, matching how
                    // they were opened.
                    composer9.end(true)
                    composer9.end(true)
                }
                return Unit
            }

            12 -> {
                val composer10 = p2 as Composer
                val it9 = p3 as Int
                if ((it9 and 0x11) == 16 && composer10.skipping) {
                    composer10.skipToGroupEnd()
                } else {
                    // The notice card uses the same column-plus-row frame as the warning card,
                    // with an accent-tinted info icon in place of the warning icon.
                    val paddingModifier5 =
                        PaddingKt.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0f), 14f, 12f)
                    val columnMeasurePolicy9 =
                        ColumnKt.columnMeasurePolicy(Arrangement.top, Alignments.start, composer10, 0)
                    val compositeKeyHash9 = composer10.compoundKeyHash
                    val compositionLocalMap16 = composer10.currentCompositionLocalMap
                    val modifierMaterialized14 = ComposedModifier.materialize(paddingModifier5, composer10)
                    val constructor9 = NodeUpdaters.nodeConstructor

                    composer10.startReusableNode()
                    if (composer10.inserting) {
                        composer10.createNode(constructor9)
                    } else {
                        composer10.useNode()
                    }

                    val setMeasurePolicy10 = NodeUpdaters.setMeasurePolicy
                    Updater.set(columnMeasurePolicy9, setMeasurePolicy10, composer10)
                    val setLocals10 = NodeUpdaters.setResolvedCompositionLocals
                    Updater.set(compositionLocalMap16, setLocals10, composer10)
                    val setBlock13 = NodeUpdaters.setCompositeKeyHash
                    if (composer10.inserting || composer10.rememberedValue() != compositeKeyHash9) {
                        ComposeOutlines.updateCompositeKeyHash(
                            compositeKeyHash9,
                            composer10,
                            compositeKeyHash9,
                            setBlock13
                        )
                    }
                    val setBlock14 = NodeUpdaters.setModifier
                    Updater.set(modifierMaterialized14, setBlock14, composer10)

                    val rowMeasurePolicy10 =
                        RowKt.rowMeasurePolicy(Arrangement.start, Alignments.centerVertically, composer10, 48)
                    val compositeKeyHash10 = composer10.compoundKeyHash
                    val compositionLocalMap18 = composer10.currentCompositionLocalMap
                    val modifierMaterialized16 = ComposedModifier.materialize(modifier, composer10)

                    composer10.startReusableNode()
                    if (composer10.inserting) {
                        composer10.createNode(constructor9)
                    } else {
                        composer10.useNode()
                    }

                    Updater.set(rowMeasurePolicy10, setMeasurePolicy10, composer10)
                    Updater.set(compositionLocalMap18, setLocals10, composer10)
                    if (composer10.inserting || composer10.rememberedValue() != compositeKeyHash10) {
                        ComposeOutlines.updateCompositeKeyHash(
                            compositeKeyHash10,
                            composer10,
                            compositeKeyHash10,
                            setBlock13
                        )
                    }
                    Updater.set(modifierMaterialized16, setBlock14, composer10)

                    // The row scope supplies weight, which lets the title take the width left
                    // after the icon and spacer.
                    val rowScope = RowScopeInstance.INSTANCE
                    val infoIcon = StatusIcons.info()
                    val tint2 = AppColors.accent
                    IconKt.icon(
                        infoIcon, null,
                        SizeKt.size(modifier, 20f), tint2,
                        composer10, 3504, 0
                    )
                    SpacerKt.spacer(SizeKt.width(modifier, 8f), composer10)
                    // primary is a JournalInfo. Its titleRes may be null, but its messageRes is
                    // used in either case.
                    val notice = this.primary as JournalInfo
                    val titleRes = notice.titleRes
                    val messageRes = notice.messageRes
                    // With a title, the row shows the title and the message appears below it.
                    // Without one, the message moves into the row and is not repeated, so nothing
                    // is drawn twice.
                    val title3 = StringResourcesKt.stringResource(titleRes ?: messageRes, composer10)
                    val titleStyle: TextStyle
                    // A real title uses titleSmall in semibold. A message standing in for the
                    // title keeps bodySmall, so it looks like body text.
                    if (titleRes != null) {
                        composer10.startReplaceGroup(61155339)
                        titleStyle = TextStyle.copy(
                            (composer10.consume(TypographyKt.LocalTypography) as Typography).titleSmall,
                            0L, 0L, FontWeight.SemiBold, null, 0L, 0, 0L, null, null, 16777211
                        )
                        composer10.end(false)
                    } else {
                        composer10.startReplaceGroup(61281075)
                        titleStyle = (composer10.consume(TypographyKt.LocalTypography) as Typography).bodySmall
                        composer10.end(false)
                    }
                    val color11 = ColorKt.colorOf(4292927712L)
                    TextKt.text(
                        title3,
                        rowScope.weight(modifier, true),
                        color11, 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle,
                        composer10, 384, 0, 65528
                    )
                    // Closes the icon-and-title row before the optional message, so the message
                    // sits below the row in the column.
                    composer10.end(true)
                    if (titleRes != null) {
                        composer10.startReplaceGroup(589508341)
                        SpacerKt.spacer(SizeKt.height(modifier, 4f), composer10)
                        val text10 = StringResourcesKt.stringResource(messageRes, composer10)
                        val bodySmall6 = (composer10.consume(TypographyKt.LocalTypography) as Typography).bodySmall
                        val color12 = ColorKt.colorOf(4292927712L)
                        TextKt.text(
                            text10, null, color12, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, bodySmall6,
                            composer10, 384, 0, 65530
                        )
                    } else {
                        // The no-title branch still opens a group with a different key. Both
                        // branches then share the single end(false) after this if, which keeps the
                        // group structure balanced.
                        composer10.startReplaceGroup(545555177)
                    }
                    composer10.end(false)
                    val end = Alignments.end
                    // The alignment element places the text button at the column's end edge. Its
                    // click handler is secondary.
                    val alignEnd = HorizontalAlignElement(end)
                    Components.textButton(
                        this.secondary as Function0<Unit>,
                        alignEnd,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        WalletCardLambdas.noticeActionContent,
                        composer10,
                        805306368,
                        508
                    )
                    // Closes the notice column, which holds the row, the optional message and the
                    // action button.
                    composer10.end(true)
                }
                return Unit
            }

            else -> return SyncCardLambda(primary, kind, secondary)(p1, p2, p3)
        }
    }
}
