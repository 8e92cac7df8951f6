/*
 * Draws one transaction row: a tinted circle holding an arrow icon, then a weighted text column
 * with a title, an optional coin badge, the amount and the detail text, then a right-hand column
 * with the label and a confirmation badge. The highlighted flag alone picks the circle tint, the
 * ArrowIcon variant and the title resource. Each of the four node blocks runs the same ordered
 * steps against the one composer, and the setter values read in the outer row block are reused by
 * all later blocks. The label column's measure object is stored in the composer and rebuilt only
 * when the coin type changes.
 */
package app.calmetia.ui
import y0.*
import u0.*
import x1.*
import text.layout.*

import f0.m0_2
import f0.p0_2
import io.calmetia.core.db.entity.TransactionEntity
import layout.AmountColumnMeasure
import app.support.AppColors
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.Z_2
import u0.b0_2
import u0.k3_2
import app.nav.ComposeUiUpdater
import y0.o_2

/**
 * All displayed values come in through the constructor, so the card holds no state of its own and
 * reads everything else from the composer's locals.
 */
class TransactionCard(
    private val highlighted: Boolean,
    private val unitType: CoinType,
    private val amountText: String,
    private val detailText: String,
    private val label: String,
    private val labelColor: Long,
    private val transaction: TransactionEntity,
) : (f0.x_2, o_2, Int) -> Unit {
    override fun invoke(cardScope: f0.x_2, composer: o_2, changed: Int) {
        // When both checks hold, only composer.P() runs and nothing in the else branch is emitted.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val modifier = K0.n_2.a
            val fullWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val spacing = 12f
            // The 12f spacing value is passed here and again to the gap after the circle, so
            // changing it moves both.
            val rowModifier = androidx.compose.foundation.layout.a_2.i(fullWidth, 16f, spacing)
            val centerVertically = K0.b_2.b0
            val arrangementStart = f0.m_2.a

            // Outer row node
            val rowPolicy = m0_2.b(arrangementStart, centerVertically, composer, 48)
            // These reads must come before the branching on composer.O below, and every later
            // block copies this same order: policy, key hash, locals, materialized modifier, the
            // composer.O branch, then policy, locals, key hash and modifier.
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = K0.a_2.d(rowModifier, composer)
            val constructor = j1.j.b
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            // These four setter values are read once here and reused unchanged by the text column,
            // title row and label column blocks.
            val setMeasurePolicy = j1.j.f
            y0.d_2.U(rowPolicy, setMeasurePolicy, composer)
            val setLocals = j1.j.e
            y0.d_2.U(rowLocals, setLocals, composer)
            val setKeyHash = j1.j.g
            // The key hash is written only on the composer.O path or when composer.L() differs
            // from the hash read for this block.
            if (composer.O || composer.L() != rowKeyHash) {
                ComposeUiUpdater.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = j1.j.d
            y0.d_2.U(rowMaterialized, setModifier, composer)

            val rowScope = p0_2.a
            val circle = l0.e_2.a
            // Both tints share the 0.15f value, so only the color source depends on highlighted.
            val background = if (highlighted) {
                R0.t_2.b(0.15f, AppColors.highlightColor)
            } else {
                R0.t_2.b(0.15f, AppColors.baseColor)
            }
            k3_2.a(
                androidx.compose.foundation.layout.c_2.l(modifier, 40f), circle, background, 0L, 0.0f, 0.0f, null,
                G0.g_2.b(1539677163, ArrowIcon(0, highlighted), composer), composer, 12582918, 120,
            )
            f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, spacing), composer)

            // Text column node
            val weighted = rowScope.b(modifier, true)
            val arrangementTop = f0.m_2.c
            val textColumnPolicy = f0.u_2.a(arrangementTop, K0.b_2.d0, composer, 0)
            val textColumnKeyHash = composer.P
            val textColumnLocals = composer.m()
            val textColumnMaterialized = K0.a_2.d(weighted, composer)
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            y0.d_2.U(textColumnPolicy, setMeasurePolicy, composer)
            y0.d_2.U(textColumnLocals, setLocals, composer)
            if (composer.O || composer.L() != textColumnKeyHash) {
                ComposeUiUpdater.updateCompositeKeyHash(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
            }
            y0.d_2.U(textColumnMaterialized, setModifier, composer)

            // Title row node
            val titleRowPolicy = m0_2.b(arrangementStart, centerVertically, composer, 48)
            val titleRowKeyHash = composer.P
            val titleRowLocals = composer.m()
            val titleRowMaterialized = K0.a_2.d(modifier, composer)
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            y0.d_2.U(titleRowPolicy, setMeasurePolicy, composer)
            y0.d_2.U(titleRowLocals, setLocals, composer)
            if (composer.O || composer.L() != titleRowKeyHash) {
                ComposeUiUpdater.updateCompositeKeyHash(titleRowKeyHash, composer, titleRowKeyHash, setKeyHash)
            }
            y0.d_2.U(titleRowMaterialized, setModifier, composer)

            // The two resource ids are chosen by highlighted, matching the circle tint above.
            val title = S6.l_2.Z(if (highlighted) 2131821497 else 2131821496, composer)
            val typography = O3_2.a
            val titleStyle = text.layout.J_2.a(
                (composer.k(typography) as N3_2).k, 0L, 0L, x1.k.V, null, 0L, 0, 0L, null, null, 16777211,
            )
            val colorScheme = b0_2.a
            G3_2.b(
                title, null, (composer.k(colorScheme) as Z_2).q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1,
                0, null, titleStyle, composer, 0, 3456, 53242,
            )
            val dgb = CoinType.DGB
            val coinType = unitType
            // The badge and its 6f gap appear only for coin types other than DGB; each branch
            // passes its own key to composer.U, and both rejoin at the same composer.p(false), so
            // new content for one branch must stay between those calls.
            if (coinType != dgb) {
                composer.U(-1075579510)
                f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 6f), composer)
                coinBadge(coinType, rowScope.b(modifier, false), composer, 0)
            } else {
                composer.U(-1083068490)
            }
            composer.p(false)
            // Pairs with the title row block; the composer.p(true) after the detail text pairs
            // with the text column.
            composer.p(true)
            val amountStyle = (composer.k(typography) as N3_2).l
            val amountColor = (composer.k(colorScheme) as Z_2).s
            G3_2.b(
                amountText, null, amountColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                amountStyle, composer, 0, 3120, 55290,
            )
            val detailStyle = (composer.k(typography) as N3_2).o
            val detailColor = (composer.k(colorScheme) as Z_2).s
            G3_2.b(
                detailText, null, detailColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                detailStyle, composer, 0, 0, 65530,
            )
            composer.p(true)
            f0.e_2.a(androidx.compose.foundation.layout.c_2.p(modifier, 8f), composer)

            // Label column node, laid out by a measure lambda keyed on the coin type
            val end = K0.b_2.f0
            // Example: on a recomposition where unitType is unchanged and the slot no longer holds
            // y0.l_2.a, the AmountColumnMeasure stored earlier is reused; if the coin type
            // changes, a new one is built for that type and stored with composer.e0.
            val coinChanged = composer.d(coinType.ordinal)
            var measure = composer.L()
            if (coinChanged || measure === y0.l_2.a) {
                measure = AmountColumnMeasure(coinType, 3)
                composer.e0(measure)
            }
            // The cast assumes the slot holds the AmountColumnMeasure stored above, so nothing
            // else may be written to that slot.
            val labelColumnModifier = androidx.compose.ui.layout.a_2.b(modifier, measure as q6.f_2)
            val labelColumnPolicy = f0.u_2.a(arrangementTop, end, composer, 48)
            val labelColumnKeyHash = composer.P
            val labelColumnLocals = composer.m()
            val labelColumnMaterialized = K0.a_2.d(labelColumnModifier, composer)
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            y0.d_2.U(labelColumnPolicy, setMeasurePolicy, composer)
            y0.d_2.U(labelColumnLocals, setLocals, composer)
            if (composer.O || composer.L() != labelColumnKeyHash) {
                ComposeUiUpdater.updateCompositeKeyHash(labelColumnKeyHash, composer, labelColumnKeyHash, setKeyHash)
            }
            y0.d_2.U(labelColumnMaterialized, setModifier, composer)

            val baseStyle = (composer.k(typography) as N3_2).k
            val labelWeight = x1.k.W
            // The 13 passed here overrides the base style from the typography local, and
            // labelWeight replaces its weight.
            val labelStyle = text.layout.J_2.a(
                baseStyle, 0L, b1.c_2.k0(13), labelWeight, null, 0L, 0, 0L, null, null, 16777209,
            )
            G3_2.b(
                label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                labelStyle, composer, 0, 3120, 55290,
            )
            f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 4f), composer)
            // Reads confirmations straight from the entity, so it reflects whatever entity the
            // card was built with.
            confirmationBadge(transaction.confirmations, composer, 0)
            // The first composer.p(true) pairs with the label column; the last one pairs with the
            // outer row opened at the top.
            composer.p(true)
            composer.p(true)
        }
    }
}
