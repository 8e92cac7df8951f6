/*
 * Supplies the content slots of a screen as one function object whose fixed index picks what to
 * draw: Boolean-tinted status icons, a toggle indicator, a row of filter choices, icon buttons, a
 * thread title, a column holding a limit text and a checkbox row, and a visibility icon. Each call
 * receives the Composer as p1 and the changed-flags Int as p2. It first tests whether the group
 * may be skipped, and otherwise reads the shared MutableState to decide what to emit. Click
 * handlers are stored through the remembered-value slot pattern, so each slot keeps the same
 * handler instance across recompositions. Every branch returns Unit.
 */
package app.ui.wallet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.CompositeKeyHelper
import app.jalvinix.ui.ActionRunner
import app.jalvinix.ui.BalanceCheckHandler
import app.jalvinix.ui.StateUpdater
import app.graphics.ColorFactory
import app.graphics.ColorValues
import app.graphics.SolidBrush
import app.hub.ContentLambda
import app.hub.ForumScreenKt
import app.hub.SuccessState
import app.hub.ThreadFilterEntry
import app.icons.AppUtils2
import app.icons.ForumIcons
import app.icons.IconCacheKt
import app.icons.OffIconCacheKt
import app.icons.TipIcons
import app.lambdas.ComposableLambdas
import app.layout.ColumnLayout
import app.layout.RowLayout
import app.material.ActionButton
import app.material.ButtonBox
import app.material.CheckboxColorSet
import app.material.CheckboxView
import app.material.ColorPainter
import app.material.ColorSchemeLocals
import app.material.TextKt
import app.material.ToggleIndicators
import app.material.TypographyLocals
import app.modifiers.Alignments
import app.modifiers.ModifierMaterializer
import app.nav.NodeUpdater
import app.nodes.UiNodeSetters
import app.paths.PathBuilder
import app.res.ListUtils
import app.settings.SettingsAction
import app.settings.WalletScreens
import app.startup.CodeUtils
import app.startup.PathStarter
import app.support.AppColors
import app.vector.VectorBuilder
import app.vector.VectorIcon
import app.vector.VectorPaths
import io.calmetia.MainActivity

/**
 * One instance renders one slot. The index is fixed at construction and selects the branch in
 * invoke, while state is read again on every call. The type held by state must suit the index:
 * indices 0, 1, 2, 6, 7, 10 and 11 cast it to Boolean, index 3 compares it with ThreadFilterEntry
 * values, and index 5 tests it for SuccessState. The button indices only hand it to their
 * handlers. A mismatched pairing fails with ClassCastException at the cast.
 */
class SettingsScreenContent(
    val state: MutableState<*>,
    val index: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Both arguments are cast without checks, so a call with anything other than a Composer and an
     * Int throws. The index is matched once per call, and the chosen branch returns Unit with no
     * fall-through between branches.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = Unit
        // Any index outside 0 to 11, including a negative one, takes the else branch.
        when (index) {
            0 -> {
                val composer = p1 as Composer
                // Nothing changed and the composer may skip: jump to the end of the group
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    // Worked example: with p2 = 2 the low two bits are binary 10, so the group is
                    // skipped when skipping is true. With p2 = 3 or p2 = 0 the mask test fails,
                    // and the content is emitted even if the composer could skip.
                    composer.skipToGroupEnd()
                } else {
                    // The Boolean state picks both the icon and its tint. True shows the checked
                    // icon in the primary color, and false shows the unchecked icon in the
                    // secondary color.
                    val icon = if (state.value as Boolean) ForumIcons.checkedIcon() else TipIcons.uncheckedIcon()
                    val text = ListUtils.getString(2131820771, composer)
                    val color = if (state.value as Boolean) AppColors.primary else AppColors.secondary
                    // The size is fixed at 14 dp here; index 1 draws the same icon and tint choice
                    // at 16 dp with another string resource.
                    ColorPainter.Icon(icon, text, Modifier.size(14.dp), color, composer, 384, 0)
                }
                return unit
            }
            1 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = if (state.value as Boolean) ForumIcons.checkedIcon() else TipIcons.uncheckedIcon()
                    val text = ListUtils.getString(2131820855, composer)
                    val color = if (state.value as Boolean) AppColors.primary else AppColors.secondary
                    // Differs from index 0 only in the label resource and the 16 dp size.
                    ColorPainter.Icon(icon, text, Modifier.size(16.dp), color, composer, 384, 0)
                }
                return unit
            }
            2 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The Boolean state is the only input forwarded to the indicator; this slot
                    // attaches no click handler of its own.
                    ToggleIndicators.instance.indicator(state.value as Boolean, null, composer, 0)
                }
                return unit
            }
            3 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Emits one row per ThreadFilterEntry in declaration order. The remembered
                    // slots inside the loop are consumed in that same order, so reordering entries
                    // makes each slot see a different ordinal, which the changed check below
                    // answers by rebuilding the handler.
                    for (entry in ThreadFilterEntry.entries) {
                        // A row is selected when state holds exactly this entry; if state holds
                        // null or any other type, no row is selected.
                        val val1 = state.value == entry
                        val color = AppColors.selectedContent
                        val onSurface = composer.consume(ColorSchemeLocals.localColorScheme).onSurface
                        // changed stores the ordinal in the current slot and returns true when it
                        // differs from the value kept there by the previous composition. For
                        // example, if the first row held ordinal 0 last time and now holds ordinal
                        // 1, the handler is recreated for the new entry.
                        val changed = composer.changed(entry.ordinal)
                        var value = composer.rememberedValue()
                        // Composer.Empty marks a slot that was never written, so the first
                        // composition always builds the handler. Later compositions reuse the
                        // stored instance unless the ordinal changed.
                        if (changed || value === Composer.Empty) {
                            value = ActionRunner(entry, 8, state)
                            composer.updateRememberedValue(value)
                        }
                        // Both content lambdas are remembered under fixed keys and capture the
                        // entry. The row also receives AppColors.selectedContent and the theme's
                        // onSurface color read above.
                        ButtonBox.Row(val1, value as () -> Unit, null, false,
                            ComposableLambdas.rememberLambda(-202291288, ContentLambda(entry, 1), composer),
                            ComposableLambdas.rememberLambda(-2066508119, ContentLambda(entry, 0), composer),
                            color, onSurface, null, composer, 1794048)
                    }
                }
                return unit
            }
            4 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // No key is checked here, so the BalanceCheckHandler built in the first
                    // composition from this instance's state is kept for as long as the slot
                    // lives.
                    var value = composer.rememberedValue()
                    if (value === Composer.Empty) {
                        value = BalanceCheckHandler(state, 8)
                        composer.updateRememberedValue(value)
                    }
                    // The button content is the static ForumScreenKt.iconButtonContent, so in this
                    // button slot only the handler is created locally.
                    ActionButton.Button(value as () -> Unit, null, false, null, null, null, null,
                        null, null, ForumScreenKt.iconButtonContent, composer, 805306374, 510)
                }
                return unit
            }
            5 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // state.value is read once into a local, so the type test and the property
                    // access see the same object.
                    val value = state.value
                    val success = if (value is SuccessState) value else null
                    // Any value other than a SuccessState, including null, shows the literal
                    // "Thread" instead of the thread name.
                    val name = if (success != null) success.detail.thread.name else "Thread"
                    TextKt.Text(name, null, ColorValues.text, 0L, null, null, null, 0L,
                        null, null, 0L, 2, false, 1, 0, null, null, composer, 384, 3120, 120826)
                }
                return unit
            }
            6 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = AppUtils2.getTipIcon()
                    val text = ListUtils.getString(2131821505, composer)
                    // When state is true, the tint is a fixed ARGB color built by ColorFactory,
                    // and false falls back to AppColors.secondary. The icon itself does not depend
                    // on the state.
                    val color = if (state.value as Boolean) ColorFactory.fromLong(4283723386L) else AppColors.secondary
                    // Drawn at 40 dp, larger than the 14 and 16 dp status icons of indices 0, 1
                    // and 10.
                    ColorPainter.Icon(icon, text, Modifier.size(40.dp), color, composer, 384, 0)
                }
                return unit
            }
            7 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Column node
                    val columnPolicy = ColumnLayout.measurePolicy(Arrangement.spacedBy(12.dp),
                        Alignments.columnAlignment, composer, 6)
                    // The key hash, the composition locals and the materialized modifier are read
                    // before startReusableNode and applied to the node once it is created or
                    // reused.
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ModifierMaterializer.materialize(Modifier, composer)
                    val constructor = UiNodeSetters.constructor
                    // Opens the column node. It stays open until the second endNode at the end of
                    // this branch, so the limit text and the clickable row become its children.
                    composer.startReusableNode()
                    // inserting is true the first time this group is composed, when a fresh node
                    // is made from UiNodeSetters.constructor. Otherwise the existing node is
                    // reused, and only the setters below update it.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = UiNodeSetters.setMeasurePolicy
                    // NodeUpdater.set applies each value through its setter. The same setter
                    // objects are reused for the row node below.
                    NodeUpdater.set(columnPolicy, setMeasurePolicy, composer)
                    val setLocalMap = UiNodeSetters.setLocalMap
                    NodeUpdater.set(columnLocals, setLocalMap, composer)
                    val setCompositeKeyHash = UiNodeSetters.setCompositeKeyHash
                    // The key hash setter runs only when the node is new or the remembered key
                    // differs from the current compoundKeyHash; an unchanged recomposition skips
                    // it.
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        CompositeKeyHelper.update(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = UiNodeSetters.setModifier
                    NodeUpdater.set(columnModifier, setModifier, composer)
                    // The format arguments are a one-element array holding 10. The text gets a
                    // fixed ARGB color and the theme's bodyStyle.
                    val limitText = ListUtils.getFormattedString(2131821353, arrayOf<Any>(10), composer)
                    val limitColor = ColorFactory.fromLong(4289773253L)
                    val typographyLocal = TypographyLocals.localTypography
                    TextKt.Text(limitText, null, limitColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, composer.consume(typographyLocal).bodyStyle, composer, 384, 0, 65530)

                    // Clickable row with the checkbox and its label
                    val rowAlignment = Alignments.rowAlignment
                    val rowModifier = Modifier.fillMaxWidth(1.0f)
                    // The row click handler is a SettingsAction built from state and 2, stored
                    // once. The clickable modifier covers the whole full-width row, not only the
                    // checkbox.
                    var onRowClick = composer.rememberedValue()
                    if (onRowClick === Composer.Empty) {
                        onRowClick = SettingsAction(state, 2)
                        composer.updateRememberedValue(onRowClick)
                    }
                    val clickableRow = rowModifier.clickable(onClick = onRowClick as () -> Unit)
                    val rowPolicy = RowLayout.measurePolicy(Arrangement.Start, rowAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val materializedRow = ModifierMaterializer.materialize(clickableRow, composer)
                    // Second node, nested inside the open column. It reuses the constructor and
                    // setters fetched for the column and applies the row's policy, locals, key
                    // hash and clickable modifier in the same order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(rowPolicy, setMeasurePolicy, composer)
                    NodeUpdater.set(rowLocals, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        CompositeKeyHelper.update(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    NodeUpdater.set(materializedRow, setModifier, composer)
                    // The checkbox reads the Boolean state directly. Its change handler is a
                    // StateUpdater remembered once, separate from the row click handler, and both
                    // handlers are created with the same state object.
                    val checked = state.value as Boolean
                    var onCheckedChange = composer.rememberedValue()
                    if (onCheckedChange === Composer.Empty) {
                        onCheckedChange = StateUpdater(state, 16)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    val checkedChange = onCheckedChange as (Boolean) -> Unit
                    // Three source colors feed the twelve checkbox slots. checkboxChecked feeds
                    // only the checked box and checked border. uncheckedFill feeds the unchecked
                    // checkmark, the unchecked box and the disabled unchecked box, and checkmark
                    // feeds the other seven. For example, if checkmark is 16L while the others are
                    // set, those seven slots take the theme defaults.
                    val checkboxChecked = AppColors.checkboxChecked
                    val checkmark = ColorValues.checkmark
                    // The theme defaults are computed on every composition, even when no slot ends
                    // up using them.
                    val defaults = ActionButton.defaultCheckboxColors(
                        composer.consume(ColorSchemeLocals.localColorScheme))
                    val uncheckedFill = ColorValues.uncheckedFill
                    // 16L is the unspecified color: such slots take the default color
                    val checkedCheckmark = if (checkmark != 16L) checkmark else defaults.checkedCheckmark
                    val uncheckedCheckmark = if (uncheckedFill != 16L) uncheckedFill else defaults.uncheckedCheckmark
                    val checkedBox = if (checkboxChecked != 16L) checkboxChecked else defaults.checkedBox
                    val uncheckedBox = if (uncheckedFill != 16L) uncheckedFill else defaults.uncheckedBox
                    val disabledCheckedBox = if (checkmark != 16L) checkmark else defaults.disabledCheckedBox
                    val disabledUncheckedBox = if (uncheckedFill != 16L) uncheckedFill else defaults.disabledUncheckedBox
                    val disabledIndeterminateBox =
                        if (checkmark != 16L) checkmark else defaults.disabledIndeterminateBox
                    // The test is written the other way round here, but the result follows the
                    // same rule: checkboxChecked unless it equals 16L.
                    val checkedBorder = if (checkboxChecked == 16L) defaults.checkedBorder else checkboxChecked
                    val uncheckedBorder = if (checkmark != 16L) checkmark else defaults.uncheckedBorder
                    val disabledBorder = if (checkmark != 16L) checkmark else defaults.disabledBorder
                    val disabledUncheckedBorder = if (checkmark != 16L) checkmark else defaults.disabledUncheckedBorder
                    val disabledIndeterminateBorder =
                        if (checkmark != 16L) checkmark else defaults.disabledIndeterminateBorder
                    // The twelve resolved colors are passed in the order the CheckboxColorSet
                    // constructor takes them, so swapping two arguments silently moves a color to
                    // another checkbox state.
                    CheckboxView.checkbox(checked, checkedChange, null, false,
                        CheckboxColorSet(checkedCheckmark, uncheckedCheckmark, checkedBox, uncheckedBox,
                            disabledCheckedBox, disabledUncheckedBox, disabledIndeterminateBox, checkedBorder,
                            uncheckedBorder, disabledBorder, disabledUncheckedBorder, disabledIndeterminateBorder),
                        null, composer, 48)
                    // The label is emitted after the checkbox inside the row node, so it sits
                    // within the same clickable area.
                    TextKt.Text(ListUtils.getString(2131821352, composer), null, ColorValues.text, 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        composer.consume(typographyLocal).bodyStyle, composer, 384, 0, 65530)
                    // The first endNode closes the row and the second closes the column, matching
                    // the two startReusableNode calls in reverse order.
                    composer.endNode()
                    composer.endNode()
                }
                return unit
            }
            8 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Same store-once pattern as index 4, with SettingsAction built from state and
                    // 4 and WalletScreens.primaryIconButtonContent as the content.
                    var value = composer.rememberedValue()
                    if (value === Composer.Empty) {
                        value = SettingsAction(state, 4)
                        composer.updateRememberedValue(value)
                    }
                    ActionButton.Button(value as () -> Unit, null, false, null, null, null, null,
                        null, null, WalletScreens.primaryIconButtonContent, composer, 805306374, 510)
                }
                return unit
            }
            9 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Differs from index 8 only in the SettingsAction argument 10 and the
                    // secondary button content.
                    var value = composer.rememberedValue()
                    if (value === Composer.Empty) {
                        value = SettingsAction(state, 10)
                        composer.updateRememberedValue(value)
                    }
                    ActionButton.Button(value as () -> Unit, null, false, null, null, null, null,
                        null, null, WalletScreens.secondaryIconButtonContent, composer, 805306374, 510)
                }
                return unit
            }
            10 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val icon = if (state.value as Boolean) ForumIcons.checkedIcon() else TipIcons.uncheckedIcon()
                    val text = ListUtils.getString(2131820855, composer)
                    val color = if (state.value as Boolean) AppColors.primary else AppColors.secondary
                    // Renders exactly as index 1: same string resource, same 16 dp size, and the
                    // same Boolean-driven icon and tint.
                    ColorPainter.Icon(icon, text, Modifier.size(16.dp), color, composer, 384, 0)
                }
                return unit
            }
            11 -> {
                val composer = p1 as Composer
                if (((p2 as Int) and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Both icons are built once and cached in a static field
                    var icon: VectorIcon?
                    if (state.value as Boolean) {
                        // True selects the icon named Filled.VisibilityOff and false the one named
                        // Filled.Visibility. Each cache field is checked for null on its own, so
                        // showing one state never builds the other icon.
                        icon = OffIconCacheKt.visibilityOffIcon
                        if (icon == null) {
                            // The builder takes four 24.0f dimensions, and every coordinate in the
                            // path below falls within that 0 to 24 range, starting at (12, 7).
                            val builder = VectorBuilder("Filled.VisibilityOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                false, 96)
                            val fillType = VectorPaths.defaultFillType
                            val brush = SolidBrush(ColorValues.iconFill)
                            val path: PathBuilder = PathStarter.start(12.0f, 7.0f)
                            path.curveToRelative(2.76f, 0.0f, 5.0f, 2.24f, 5.0f, 5.0f)
                            path.curveToRelative(0.0f, 0.65f, -0.13f, 1.26f, -0.36f, 1.83f)
                            path.lineToRelative(2.92f, 2.92f)
                            path.curveToRelative(1.51f, -1.26f, 2.7f, -2.89f, 3.43f, -4.75f)
                            path.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                            path.curveToRelative(-1.4f, 0.0f, -2.74f, 0.25f, -3.98f, 0.7f)
                            path.lineToRelative(2.16f, 2.16f)
                            path.curveTo(10.74f, 7.13f, 11.35f, 7.0f, 12.0f, 7.0f)
                            path.close()
                            // Each moveTo after a close begins a separate subpath. All subpaths go
                            // into a single addPath call, so they share one brush and fill.
                            path.moveTo(2.0f, 4.27f)
                            path.lineToRelative(2.28f, 2.28f)
                            path.lineToRelative(0.46f, 0.46f)
                            path.curveTo(3.08f, 8.3f, 1.78f, 10.02f, 1.0f, 12.0f)
                            path.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                            path.curveToRelative(1.55f, 0.0f, 3.03f, -0.3f, 4.38f, -0.84f)
                            path.lineToRelative(0.42f, 0.42f)
                            path.lineTo(19.73f, 22.0f)
                            path.lineTo(21.0f, 20.73f)
                            path.lineTo(3.27f, 3.0f)
                            path.lineTo(2.0f, 4.27f)
                            path.close()
                            path.moveTo(7.53f, 9.8f)
                            path.lineToRelative(1.55f, 1.55f)
                            path.curveToRelative(-0.05f, 0.21f, -0.08f, 0.43f, -0.08f, 0.65f)
                            path.curveToRelative(0.0f, 1.66f, 1.34f, 3.0f, 3.0f, 3.0f)
                            path.curveToRelative(0.22f, 0.0f, 0.44f, -0.03f, 0.65f, -0.08f)
                            path.lineToRelative(1.55f, 1.55f)
                            path.curveToRelative(-0.67f, 0.33f, -1.41f, 0.53f, -2.2f, 0.53f)
                            path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                            path.curveToRelative(0.0f, -0.79f, 0.2f, -1.53f, 0.53f, -2.2f)
                            path.close()
                            path.moveTo(11.84f, 9.02f)
                            path.lineToRelative(3.15f, 3.15f)
                            path.lineToRelative(0.02f, -0.16f)
                            path.curveToRelative(0.0f, -1.66f, -1.34f, -3.0f, -3.0f, -3.0f)
                            path.lineToRelative(-0.17f, 0.01f)
                            path.close()
                            // addPath receives every collected node with the solid brush built
                            // above, and the icon is built only after the last subpath is closed.
                            VectorBuilder.addPath(builder, path.nodes, 0, brush)
                            icon = builder.build()
                            // Storing the built icon makes every later composition take the cached
                            // branch and skip the path construction.
                            OffIconCacheKt.visibilityOffIcon = icon
                        }
                    } else {
                        icon = IconCacheKt.visibilityIcon
                        if (icon == null) {
                            val builder = VectorBuilder("Filled.Visibility", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                false, 96)
                            val fillType = VectorPaths.defaultFillType
                            val brush = SolidBrush(ColorValues.iconFill)
                            val path: PathBuilder = PathStarter.start(12.0f, 4.5f)
                            path.curveTo(7.0f, 4.5f, 2.73f, 7.61f, 1.0f, 12.0f)
                            path.curveToRelative(1.73f, 4.39f, 6.0f, 7.5f, 11.0f, 7.5f)
                            // A reflective curve mirrors the previous segment's last control
                            // point, so this segment depends on the curve before it, and
                            // reordering these calls changes the outline.
                            path.reflectiveCurveToRelative(9.27f, -3.11f, 11.0f, -7.5f)
                            path.curveToRelative(-1.73f, -4.39f, -6.0f, -7.5f, -11.0f, -7.5f)
                            path.close()
                            path.moveTo(12.0f, 17.0f)
                            path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f)
                            path.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f)
                            path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f)
                            path.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f)
                            path.close()
                            path.moveTo(12.0f, 9.0f)
                            path.curveToRelative(-1.66f, 0.0f, -3.0f, 1.34f, -3.0f, 3.0f)
                            path.reflectiveCurveToRelative(1.34f, 3.0f, 3.0f, 3.0f)
                            path.reflectiveCurveToRelative(3.0f, -1.34f, 3.0f, -3.0f)
                            path.reflectiveCurveToRelative(-1.34f, -3.0f, -3.0f, -3.0f)
                            path.close()
                            VectorBuilder.addPath(builder, path.nodes, 0, brush)
                            icon = builder.build()
                            // Once this field is set, the open icon's path is never rebuilt for
                            // the rest of the process.
                            IconCacheKt.visibilityIcon = icon
                        }
                    }
                    // The description string follows the same Boolean as the icon, so the text
                    // always matches the icon shown.
                    val str = ListUtils.getString(if (state.value as Boolean) 2131821554 else 2131821537, composer)
                    // The tint is the theme's onSurfaceVariant at 0.7 alpha, read from the color
                    // scheme local on each composition.
                    val color = ColorValues.withAlpha(0.7f,
                        composer.consume(ColorSchemeLocals.localColorScheme).onSurfaceVariant)
                    // No modifier is passed here, unlike the other icon slots, which pass a fixed
                    // size.
                    ColorPainter.Icon(icon, str, null, color, composer, 0, 4)
                }
                return unit
            }
            else -> {
                val composer = p1 as Composer
                val flags = p2 as Int
                val mainFlags = MainActivity.defaultFlags
                // Same skip test as the numbered branches, applied to the flags local.
                if ((flags and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    var value = composer.rememberedValue()
                    if (value === Composer.Empty) {
                        // Differs from the other button slots only in the SettingsAction argument
                        // 16 and the CodeUtils button content.
                        value = SettingsAction(state, 16)
                        composer.updateRememberedValue(value)
                    }
                    ActionButton.Button(value as () -> Unit, null, false, null, null, null, null,
                        null, null, CodeUtils.iconButtonContent, composer, 805306374, 510)
                }
                return unit
            }
        }
    }
}
