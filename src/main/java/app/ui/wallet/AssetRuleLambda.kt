/*
 * Draws the asset detail's rule display through a hand-driven Composer, with kind picking the
 * branch of invoke: p1 is never read, p2 must be the Composer and p3 an Int of change flags. Kind
 * 0 reads an AssetRuleState out of the MutableState in secondary, remembers a click callback that
 * re-checks the selected asset, and hands both to AssetNameText.content. Kind 1 opens a padded
 * column node, fills it with the content for the state's ordinal and closes it. Every node follows
 * one order: start the node, create or reuse it, apply the measure policy, locals, key hash and
 * modifier, emit children, then end it.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.wallet

import app.nav.ComposeOutlines
import app.recovery.AssetRuleState
import app.ui.common.StringResourcesKt
import compose.layout.Arrangement
import compose.layout.ColumnKt
import compose.layout.PaddingKt
import compose.layout.RowKt
import compose.layout.SizeKt
import compose.layout.SpacerKt
import compose.material.Components
import compose.material.ProgressIndicatorKt
import compose.material.TextKt
import compose.material.Typography
import compose.material.TypographyKt
import compose.node.NodeUpdaters
import compose.runtime.Composer
import compose.runtime.ComposerDefaults
import compose.runtime.MutableState
import compose.runtime.Updater
import compose.runtime.end
import compose.ui.Alignments
import compose.ui.Modifier
import filters.ComposedModifier
import text.font.FontWeight

/**
 * The asset detail's rule display, moved here from WalletContentLambda (which stays out of the build and hands these
 * kinds on): kind 0 the rule card (primary the AssetViewModel, secondary the MutableState of its AssetRuleState),
 * kind 1 the card's body (primary the AssetRuleState, secondary the retry callback).
 */
class AssetRuleLambda(
    @JvmField val primary: Any?,
    @JvmField val kind: Int,
    @JvmField val secondary: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Both kinds return Unit once their body has run or been skipped. A kind other than 0 or 1
     * throws IllegalArgumentException. A p2 or p3 of the wrong type fails its cast with
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // The bare Modifier is the base that every padding and size below is chained onto, so each
        // child starts from an empty modifier.
        val modifier = Modifier
        when (this.kind) {
            0 -> {
                val composer = p2 as Composer
                val it = p3 as Int
                // The body is skipped only when p3 masked with 0x11 equals 16 and the composer is
                // skipping. For example, p3 = 16 skips, but p3 = 17 always recomposes, because the
                // mask then gives 17.
                if ((it and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // secondary holds a MutableState read here, so a change to its value
                    // recomposes this body.
                    val ruleState = (this.secondary as MutableState<*>).value as AssetRuleState
                    // primary must be the AssetViewModel for this kind, otherwise the cast throws
                    // before anything is drawn.
                    val viewModel = this.primary as AssetViewModel
                    // changedInstance compares viewModel by identity with the instance recorded at
                    // this slot during the previous composition.
                    val invalid = composer.changedInstance(viewModel)
                    // On the first composition this slot holds ComposerDefaults.EMPTY, which
                    // forces the callback to be built below.
                    var onClick = composer.rememberedValue()
                    // The click lambda is rebuilt only when the view model instance changes.
                    if (invalid || onClick === ComposerDefaults.EMPTY) {
                        onClick = AssetNameTextLambda(viewModel, 0)
                        // Storing the callback lets later recompositions pass the same object on,
                        // so AssetNameText.content sees an unchanged click handler.
                        composer.updateRememberedValue(onClick)
                    }
                    AssetNameText.content(
                        ruleState,
                        onClick as Function0<Unit>,
                        PaddingKt.paddingSymmetric(modifier, 16f, 6f),
                        composer,
                        384,
                        0
                    )
                }
                return Unit
            }

            // Kind 1 expects primary to be an AssetRuleState. secondary is read only by the
            // ordinal 3 branch, which casts it to a () -> Unit.
            1 -> {
                val composer2 = p2 as Composer
                val it2 = p3 as Int
                if ((it2 and 0x11) == 16 && composer2.skipping) {
                    composer2.skipToGroupEnd()
                } else {
                    // The column's modifier pads all four sides by 14.
                    val paddingModifier2 = PaddingKt.paddingAll(modifier, 14f)
                    val columnMeasurePolicy2 =
                        ColumnKt.columnMeasurePolicy(Arrangement.top, Alignments.start, composer2, 0)
                    // The key hash, composition locals and materialized modifier are captured
                    // before the node starts, so they describe this position in the tree.
                    val compositeKeyHash2 = composer2.compoundKeyHash
                    val compositionLocalMap4 = composer2.currentCompositionLocalMap
                    val modifierMaterialized2 = ComposedModifier.materialize(paddingModifier2, composer2)
                    val constructor2 = NodeUpdaters.nodeConstructor

                    // While inserting, a fresh node is built from the constructor. Otherwise the
                    // node already at this position is reused, and the setters below refresh it.
                    composer2.startReusableNode()
                    if (composer2.inserting) {
                        composer2.createNode(constructor2)
                    } else {
                        composer2.useNode()
                    }

                    // The setters fetched for the column are reused by the nested row in ordinal
                    // 0.
                    val setMeasurePolicy2 = NodeUpdaters.setMeasurePolicy
                    Updater.set(columnMeasurePolicy2, setMeasurePolicy2, composer2)
                    val setLocals2 = NodeUpdaters.setResolvedCompositionLocals
                    Updater.set(compositionLocalMap4, setLocals2, composer2)
                    val setBlock2 = NodeUpdaters.setCompositeKeyHash
                    // The key hash is pushed only on insertion, or when the slot's remembered
                    // value no longer matches the current hash.
                    if (composer2.inserting || composer2.rememberedValue() != compositeKeyHash2) {
                        ComposeOutlines.updateCompositeKeyHash(
                            compositeKeyHash2,
                            composer2,
                            compositeKeyHash2,
                            setBlock2
                        )
                    }
                    // The modifier is applied last, after the measure policy, the locals and the
                    // key hash.
                    val setBlock3 = NodeUpdaters.setModifier
                    Updater.set(modifierMaterialized2, setBlock3, composer2)

                    // Content is chosen by enum ordinal, so reordering the AssetRuleState
                    // constants changes which block shows. Ordinal 0 shows a spinner and text in a
                    // row, 1 shows nothing, 2 shows two lines of text, and 3 shows text and a
                    // retry button. Any other ordinal throws after ending the group.
                    when ((this.primary as AssetRuleState).ordinal) {
                        0 -> {
                            // Each ordinal opens a replace group with its own key, so a change of
                            // state replaces the previous branch's slots instead of reusing them.
                            composer2.startReplaceGroup(-193852477)
                            // The row is laid out from the start edge, with its children centered
                            // vertically.
                            val rowMeasurePolicy3 =
                                RowKt.rowMeasurePolicy(Arrangement.start, Alignments.centerVertically, composer2, 48)
                            val compositeKeyHash4 = composer2.compoundKeyHash
                            val compositionLocalMap6 = composer2.currentCompositionLocalMap
                            val modifierMaterialized4 = ComposedModifier.materialize(modifier, composer2)

                            // The nested row is a second node inside the column and goes through
                            // the same create-or-reuse steps.
                            composer2.startReusableNode()
                            if (composer2.inserting) {
                                composer2.createNode(constructor2)
                            } else {
                                composer2.useNode()
                            }

                            Updater.set(rowMeasurePolicy3, setMeasurePolicy2, composer2)
                            Updater.set(compositionLocalMap6, setLocals2, composer2)
                            if (composer2.inserting || composer2.rememberedValue() != compositeKeyHash4) {
                                ComposeOutlines.updateCompositeKeyHash(
                                    compositeKeyHash4,
                                    composer2,
                                    compositeKeyHash4,
                                    setBlock2
                                )
                            }
                            Updater.set(modifierMaterialized4, setBlock3, composer2)

                            // The spinner is sized 16. The other arguments stay at their defaults.
                            ProgressIndicatorKt.circularProgressIndicator(
                                SizeKt.size(modifier, 16f),
                                0L,
                                2f,
                                0L,
                                0,
                                composer2,
                                390,
                                26
                            )
                            // A spacer 10 wide separates the spinner from its label.
                            SpacerKt.spacer(SizeKt.width(modifier, 10f), composer2)
                            // The label uses bodyMedium, read from LocalTypography at this point
                            // in the tree.
                            TextKt.text(
                                StringResourcesKt.stringResource(2131820820, composer2),
                                null,
                                0L,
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
                                (composer2.consume(TypographyKt.LocalTypography) as Typography).bodyMedium,
                                composer2,
                                0,
                                0,
                                65534
                            )
                            // Closes the spinner row node; the ordinal's replace group closes
                            // next.
                            composer2.end(true)
                            composer2.end(false)
                        }

                        // Ordinal 1 emits no node at all.
                        1 -> {
                            // An empty group keeps the composer's structure when no content is
                            // shown.
                            composer2.startReplaceGroup(-193807445)
                            composer2.end(false)
                        }

                        2 -> {
                            // Ordinal 2 draws no nested node, so its two texts are placed straight
                            // in the column, one above the other.
                            composer2.startReplaceGroup(-1714001960)
                            val snapshot = StringResourcesKt.stringResource(2131820819, composer2)
                            // LocalTypography is held in a local because both texts of this branch
                            // read their styles from it.
                            val localTypography = TypographyKt.LocalTypography
                            val bodyMedium = (composer2.consume(localTypography) as Typography).bodyMedium
                            // Only this first line is SemiBold. The line after it uses the plain
                            // bodySmall style.
                            TextKt.text(
                                snapshot,
                                null,
                                0L,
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
                                bodyMedium,
                                composer2,
                                196608,
                                0,
                                65502
                            )
                            // A 6-high spacer sits between the two lines.
                            SpacerKt.spacer(SizeKt.height(modifier, 6f), composer2)
                            TextKt.text(
                                StringResourcesKt.stringResource(2131820818, composer2),
                                null,
                                0L,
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
                                (composer2.consume(localTypography) as Typography).bodySmall,
                                composer2,
                                0,
                                0,
                                65534
                            )
                            // Only the replace group closes here, because this branch opened no
                            // node.
                            composer2.end(false)
                        }

                        3 -> {
                            // Ordinal 3 places a text and a retry button straight in the column.
                            composer2.startReplaceGroup(-1713450222)
                            TextKt.text(
                                StringResourcesKt.stringResource(2131820822, composer2),
                                null,
                                0L,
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
                                (composer2.consume(TypographyKt.LocalTypography) as Typography).bodySmall,
                                composer2,
                                0,
                                0,
                                65534
                            )
                            // The button's label is the shared retryContent from AssetNameText,
                            // not built here.
                            val retryContent = AssetNameText.retryContent
                            // In this kind, secondary is the retry callback.
                            Components.textButton(
                                this.secondary as Function0<Unit>,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                retryContent,
                                composer2,
                                805306368,
                                510
                            )
                            // As in ordinal 2, only the replace group closes, and the column node
                            // closes after the when.
                            composer2.end(false)
                        }

                        else -> throw ComposeOutlines.endGroupAndFail(composer2, -193853249, false)
                    }

                    // Closes the column node opened at the top of this kind.
                    composer2.end(true)
                }
                // Unit is returned whether the column was drawn or the group was skipped.
                return Unit
            }

            else -> throw IllegalArgumentException("AssetRuleLambda has no kind $kind")
        }
    }
}
