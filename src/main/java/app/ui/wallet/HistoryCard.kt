/*
 * Renders one history or action row in one of two layouts, fixed by which constructor built the
 * card. Both layouts build a padded row: a leading icon chosen by incoming and coloured with tint,
 * a 10f spacer, then a column holding the title (in tint) and the subtitle. Layout 0 adds a
 * shortened txid after the column, read from the TransactionEntity in payload. Layout 1 ends with
 * a g1.h button whose first argument is the q6.a_2 in payload and whose content wraps
 * IconButtonContent(tint). Row and column are each opened with composer.Y() and closed with their
 * own composer.p(true).
 */
package app.ui.wallet
import y0.*
import u0.*
import text.layout.*
import x1.*

import androidx.compose.foundation.layout.c_2
import io.calmetia.core.db.entity.TransactionEntity
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.V0_2
import u0.g1
import text.font.k

/** Single row card: a transaction row (layout 0) or a row with a trailing icon button (layout 1). */
class HistoryCard : q6.f_2 {
    /**
     * Set to 0 by the entity constructor and 1 by the action constructor; invoke treats any
     * nonzero value as layout 1.
     */
    @JvmField val layout: Int
    /**
     * Chooses the leading icon in both layouts, from a different pair of icons in each.
     */
    @JvmField val incoming: Boolean
    /**
     * Colours the leading icon and the title in both layouts; layout 1 also passes it to
     * IconButtonContent.
     */
    @JvmField val tint: Long

    /** The [TransactionEntity] for layout 0, the icon button's click callback for layout 1. */
    @JvmField val payload: Any
    @JvmField val title: String
    @JvmField val subtitle: String

    constructor(
        incoming: Boolean,
        title: String,
        tint: Long,
        entity: TransactionEntity,
        subtitle: String,
    ) {
        // Layout 0 and a TransactionEntity payload are set together, so the cast in invoke's
        // layout 0 path matches the stored type.
        this.layout = 0
        this.incoming = incoming
        this.title = title
        this.tint = tint
        this.payload = entity
        this.subtitle = subtitle
    }

    constructor(
        incoming: Boolean,
        tint: Long,
        action: q6.a_2,
        title: String,
        subtitle: String,
    ) {
        // Layout 1 and a q6.a_2 payload are set together, matching the cast made when the icon
        // button is built.
        this.layout = 1
        this.incoming = incoming
        this.tint = tint
        this.payload = action
        this.title = title
        this.subtitle = subtitle
    }

    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as y0.o_2
        val changed = changedArg as Int
        if (layout == 0) {
            // Same skip rule as the other layout: bit 0x10 set, bit 0x01 clear, and composer.C()
            // returning true.
            if ((changed and 0x11) == 16 && composer.C()) {
                composer.P()
            } else {
                val modifier = K0.n_2.a
                val padded =
                    androidx.compose.foundation.layout.a_2.h(c_2.d(modifier, 1.0f), 12f)
                val centerVertically = K0.b_2.b0
                val rowPolicy = f0.m0_2.b(f0.m_2.a, centerVertically, composer, 48)
                // Row layout node
                val hash = composer.P
                val locals = composer.m()
                val materialized = K0.a_2.d(padded, composer)
                val constructor = j1.j.b
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                // The setters are held in locals because the nested column node reuses the same
                // policy, locals, hash and modifier setters, along with the same constructor.
                val setPolicy = j1.j.f
                y0.d_2.U(rowPolicy, setPolicy, composer)
                val setLocals = j1.j.e
                y0.d_2.U(locals, setLocals, composer)
                val setHash = j1.j.g
                if (composer.O || composer.L() != hash) {
                    B2.S_2.y(hash, composer, hash, setHash)
                }
                val setModifier = j1.j.d
                y0.d_2.U(materialized, setModifier, composer)
                val rowScope = f0.p0_2.a
                val icon = if (incoming) s0.a_2.f() else b1.c_2.f0()
                val iconModifier = c_2.l(modifier, 20f)
                // Layout 0 passes title as the icon's second argument, where layout 1 passes null.
                V0_2.a(icon, title, iconModifier, tint, composer, 384, 0)
                f0.e_2.a(c_2.p(modifier, 10f), composer)
                val weighted = rowScope.b(modifier, true)
                val columnPolicy = f0.u_2.a(f0.m_2.c, K0.b_2.d0, composer, 0)
                // Column layout node
                val columnHash = composer.P
                val columnLocals = composer.m()
                val columnMaterialized = K0.a_2.d(weighted, composer)
                composer.Y()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.h0()
                }
                y0.d_2.U(columnPolicy, setPolicy, composer)
                y0.d_2.U(columnLocals, setLocals, composer)
                if (composer.O || composer.L() != columnHash) {
                    B2.S_2.y(columnHash, composer, columnHash, setHash)
                }
                y0.d_2.U(columnMaterialized, setModifier, composer)
                val typography = O3_2.a
                G3_2.b(
                    title, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    text.layout.J_2.a(
                        (composer.k(typography) as N3_2).k,
                        0L, 0L, k.V, null, 0L, 0, 0L, null, null, 16777211,
                    ),
                    composer, 0, 0, 65530,
                )
                val subtitleStyle = (composer.k(typography) as N3_2).o
                val colorScheme = u0.b0_2.a
                val subtitleColor = (composer.k(colorScheme) as u0.Z_2).s
                G3_2.b(
                    subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, subtitleStyle, composer, 0, 0, 65530,
                )
                // This first composer.p(true) closes the column, so the txid text below is placed
                // in the row after the title and subtitle rather than under them.
                composer.p(true)
                // payload is cast back to TransactionEntity here. The "…" is appended
                // unconditionally to whatever y6.f_2.n0(8, txid) returns.
                val txidText = y6.f_2.n0(8, (payload as TransactionEntity).txid) + "\u2026"
                val txidStyle = (composer.k(typography) as N3_2).o
                G3_2.b(
                    txidText, null, (composer.k(colorScheme) as u0.Z_2).s, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, txidStyle, composer, 0, 0, 65530,
                )
                // Closes the outer row opened by the first composer.Y(); the column has already
                // been closed above.
                composer.p(true)
            }
        } else if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val modifier = K0.n_2.a
            val padded = androidx.compose.foundation.layout.a_2.h(modifier, 12f)
            val centerVertically = K0.b_2.b0
            val rowPolicy = f0.m0_2.b(f0.m_2.a, centerVertically, composer, 48)
            // Row layout node
            val hash = composer.P
            val locals = composer.m()
            val materialized = K0.a_2.d(padded, composer)
            val constructor = j1.j.b
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            val setPolicy = j1.j.f
            y0.d_2.U(rowPolicy, setPolicy, composer)
            val setLocals = j1.j.e
            y0.d_2.U(locals, setLocals, composer)
            val setHash = j1.j.g
            if (composer.O || composer.L() != hash) {
                B2.S_2.y(hash, composer, hash, setHash)
            }
            val setModifier = j1.j.d
            y0.d_2.U(materialized, setModifier, composer)
            val rowScope = f0.p0_2.a
            V0_2.a(
                if (incoming) s0.j.i() else s0.g_2.m(),
                null,
                c_2.l(modifier, 20f),
                tint,
                composer,
                432,
                0,
            )
            f0.e_2.a(c_2.p(modifier, 10f), composer)
            val weighted = rowScope.b(modifier, true)
            val columnPolicy = f0.u_2.a(f0.m_2.c, K0.b_2.d0, composer, 0)
            // Column layout node
            val columnHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = K0.a_2.d(weighted, composer)
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            y0.d_2.U(columnPolicy, setPolicy, composer)
            y0.d_2.U(columnLocals, setLocals, composer)
            if (composer.O || composer.L() != columnHash) {
                B2.S_2.y(columnHash, composer, columnHash, setHash)
            }
            y0.d_2.U(columnMaterialized, setModifier, composer)
            // Unlike layout 0, the title style is built once into titleStyle, though it uses the
            // same arguments (typography k entry, k.V, 16777211).
            val typography = O3_2.a
            val titleStyle =
                text.layout.J_2.a(
                    (composer.k(typography) as N3_2).k,
                    0L, 0L, k.V, null, 0L, 0, 0L, null, null, 16777211,
                )
            G3_2.b(
                title, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 0, 0, 65530,
            )
            val subtitleStyle = (composer.k(typography) as N3_2).o
            // The subtitle is coloured with the scheme's q entry instead of the s entry used in
            // layout 0. It also receives b1.c_2.k0(16) in a slot that layout 0 leaves at 0L.
            val subtitleColor = (composer.k(u0.b0_2.a) as u0.Z_2).q
            val lineHeight = b1.c_2.k0(16)
            G3_2.b(
                subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, lineHeight, 0, false, 0, 0,
                null, subtitleStyle, composer, 0, 6, 64506,
            )
            // Closes the column, so the icon button that follows sits in the row after the title
            // and subtitle.
            composer.p(true)
            // G0.g_2.b wraps IconButtonContent(tint) under key 821206461, and its result becomes
            // the content argument of g1.h below.
            val buttonContent = G0.g_2.b(821206461, IconButtonContent(tint), composer)
            // payload is cast to q6.a_2, the type stored only by the second constructor, and
            // passed as the first argument of g1.h.
            g1.h(payload as q6.a_2, null, false, null, null, buttonContent, composer, 196608, 30)
            // Closes the row opened by the first composer.Y() in this layout.
            composer.p(true)
        }
        return c6.r_2.a
    }
}
