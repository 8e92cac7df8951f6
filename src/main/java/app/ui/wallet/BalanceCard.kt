/*
 * Shows a padded, full-width column of balance figures. It has a title, a confirmed row, a pending
 * row only when pendingSats is positive, an approximate row and a divider between two spacers. A
 * total row follows, giving both sats and the DGB value of totalSats. A token line comes last,
 * only when tokenAmount is positive; it scales tokenAmount by decimals and pairs it with the
 * metadata symbol or a plural fallback. Each conditional block opens with its own composer.U key
 * and reaches a shared composer.p(false), so either path makes the same number of calls.
 */
package app.ui.wallet
import y0.*
import u0.*
import x1.*

import java.math.BigDecimal
import java.math.BigInteger

import androidx.compose.foundation.layout.c_2
import app.uri.OwnedAsset
import app.support.AppColors
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.g1

/** Balance card content: breakdown rows (confirmed, pending, approx), the total in sats and DGB, and an optional token amount. */
class BalanceCard(
    @JvmField val confirmedSats: Long,
    @JvmField val pendingSats: Long,
    @JvmField val approxSats: Long,
    @JvmField val totalSats: Long,
    @JvmField val tokenAmount: Long,
    @JvmField val tokenInfo: OwnedAsset,
    @JvmField val decimals: Int,
) : q6.f_2 {
    override fun invoke(
        scope: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any? {
        val composer = composerArg as y0.o_2
        val changed = changedArg as Int
        // The check passes only when changed has bit 0x10 set and bit 0x01 clear (changed and 0x11
        // equals 16); only then is composer.C() consulted. For example, changed = 0x10 asks C(),
        // while changed = 0x11 always renders the body.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val modifier = K0.n_2.a
            val padded =
                androidx.compose.foundation.layout.a_2.i(c_2.d(modifier, 1.0f), 16f, 12f)
            val columnPolicy = f0.u_2.a(f0.m_2.c, K0.b_2.d0, composer, 0)
            // Column layout node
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
            y0.d_2.U(columnPolicy, j1.j.f, composer)
            y0.d_2.U(locals, j1.j.e, composer)
            val setHash = j1.j.g
            if (composer.O || composer.L() != hash) {
                B2.S_2.y(hash, composer, hash, setHash)
            }
            y0.d_2.U(materialized, j1.j.d, composer)

            val title = S6.l_2.Z(2131820806, composer)
            val typography = O3_2.a
            val titleStyle = (composer.k(typography) as N3_2).n
            val colorScheme = u0.b0_2.a
            G3_2.b(
                title,
                null,
                (composer.k(colorScheme) as u0.Z_2).s,
                0L,
                null,
                x1.k.V,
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
                composer,
                196608,
                0,
                65498,
            )
            f0.e_2.a(c_2.f(modifier, 8f), composer)
            BalanceRows.row(
                S6.l_2.Z(2131820812, composer),
                "${BalanceRows.formatSats(confirmedSats)} sats",
                false,
                composer,
                0,
                4,
            )
            // For zero or negative pendingSats the row is left out entirely, but composer.U is
            // still called with a key, so the composer.p(false) below closes either branch.
            if (pendingSats > 0L) {
                composer.U(-1894716550)
                BalanceRows.row(
                    S6.l_2.Z(2131820803, composer),
                    "${BalanceRows.formatSats(pendingSats)} sats",
                    false,
                    composer,
                    0,
                    4,
                )
            } else {
                composer.U(-1929303436)
            }
            composer.p(false)
            BalanceRows.row(
                S6.l_2.Z(2131820810, composer),
                "\u2248 ${BalanceRows.formatSats(approxSats)} sats",
                false,
                composer,
                0,
                4,
            )

            val spacing = 6f
            f0.e_2.a(c_2.f(modifier, spacing), composer)
            g1.g(null, 0.0f, R0.t_2.b(0.2f, (composer.k(colorScheme) as u0.Z_2).s), composer, 0, 3)
            f0.e_2.a(c_2.f(modifier, spacing), composer)
            val sectionLabel = S6.l_2.Z(2131820825, composer)
            val totalText = BalanceRows.formatSats(totalSats)
            val factor = 100_000_000.0
            // A Long divided by a Double gives a Double, so 150,000,000 sats become 1.5 and 123
            // sats become 0.00000123; an integer divisor would cut this to whole DGB.
            val dgbAmount = totalSats / factor
            // DecimalFormat with # patterns drops trailing zeros (e.g. 1.00000000 -> 1).
            val format = java.text.DecimalFormat("0.########")
            // The pattern keeps at least one integer digit and at most eight fraction digits, so
            // 0.00000123 prints in full. DecimalFormat built from a pattern alone uses the default
            // locale's symbols, so the separator may be a comma.
            val dgbText = format.format(dgbAmount)
            BalanceRows.row(
                sectionLabel,
                "\u2248 $totalText sats ($dgbText DGB)",
                true,
                composer,
                384,
                0,
            )

            if (tokenAmount > 0L) {
                composer.U(-1893886618)
                f0.e_2.a(c_2.f(modifier, spacing), composer)
                val metadata = tokenInfo.metadata
                // metadata?.symbol is null both when metadata is null and when its symbol is null;
                // in either case a plural string chosen by pluralQuantity(decimals, tokenAmount)
                // becomes the symbol.
                var tokenSymbol: String? = metadata?.symbol
                if (tokenSymbol == null) {
                    composer.U(770194124)
                    val n = BalanceRows.pluralQuantity(decimals, tokenAmount)
                    tokenSymbol = S6.d_2.R(composer).getQuantityString(2131689474, n)
                } else {
                    composer.U(770193163)
                }
                composer.p(false)
                val count = BalanceRows.pluralQuantity(decimals, tokenAmount)
                // tokenAmount is the unscaled value and decimals is the scale, with a negative
                // scale clamped to 0. For example, 150000 with decimals 3 is 150.000, and with
                // decimals 0 it is 150000.
                val decimal = BigDecimal.valueOf(tokenAmount, if (decimals < 0) 0 else decimals)
                val normalized =
                    if (decimal.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else decimal.stripTrailingZeros()
                val formatted = normalized.toPlainString()
                // The same count that picked the fallback symbol selects the plural form; the
                // formatted amount and then the symbol are passed as the format arguments.
                val symbolText =
                    S6.d_2.R(composer).getQuantityString(2131689472, count, formatted, tokenSymbol)
                val tokenStyle = (composer.k(typography) as N3_2).o
                G3_2.b(
                    symbolText,
                    null,
                    AppColors.accent,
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
                    tokenStyle,
                    composer,
                    384,
                    0,
                    65530,
                )
            } else {
                composer.U(-1929303436)
            }
            composer.p(false)
            composer.p(true)
        }
        return c6.r_2.a
    }
}
