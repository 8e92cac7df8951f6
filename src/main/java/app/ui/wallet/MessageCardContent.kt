/*
 * Draws a full-width card column for an owned asset. It shows an avatar from the asset symbol,
 * initial and color, then a title, an optional subtitle and a tinted container holding the
 * balance. The balance itself is drawn by ChatComposables with kind 0 and the same OwnedAsset, so
 * balance formatting lives there. The column is emitted as a layout node between composer.Y() and
 * composer.p(true). The groups opened for the subtitle branch must close in the same nesting as
 * they open.
 */
package app.ui.wallet
import y0.*
import u0.*
import x1.*
import text.layout.*

import app.uri.OwnedAsset
import app.asset.AssetDisplayLabel
import app.names.LabelKind
import app.support.AppColors
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.k3_2

class MessageCardContent(
    val message: OwnedAsset,
    val initial: Char,
    val color: Long,
    val title: String,
    val subtitle: String?,
    val sender: AssetDisplayLabel
) : q6.f_2 {
    override fun invoke(
        card: Any?,
        rawComposer: Any?,
        rawChanged: Any?
    ): Any? {
        val composer = rawComposer as y0.o_2
        val changed = rawChanged as Int
        // This body uses mask 0x11 rather than 3. Only when those bits equal 16 and composer.C()
        // returns true is the whole card skipped. The card argument is never read.
        if ((changed and 0x11) == 16 && composer.C()) {
            composer.P()
        } else {
            val modifier = K0.n_2.a
            val columnModifier = androidx.compose.foundation.layout.a_2.h(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), 14f
            )
            val horizontalAlignment = K0.b_2.e0
            val columnPolicy = f0.u_2.a(f0.m_2.c, horizontalAlignment, composer, 48)
            val keyHash = composer.P
            val locals = composer.m()
            val materialized = K0.a_2.d(columnModifier, composer)
            val constructor = j1.j.b
            // Same node sequence as the row in ChatComposables kind 8: Y() opens the column,
            // composer.O chooses between creating and reusing, and the final composer.p(true)
            // closes it.
            composer.Y()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.h0()
            }
            y0.d_2.U(columnPolicy, j1.j.f, composer)
            y0.d_2.U(locals, j1.j.e, composer)
            val setCompositeKeyHash = j1.j.g
            if (composer.O || composer.L() != keyHash) {
                B2.S_2.y(keyHash, composer, keyHash, setCompositeKeyHash)
            }
            y0.d_2.U(materialized, j1.j.d, composer)
            val message = this.message
            // A null metadata or symbol passes null as the name to assetAvatar, together with the
            // initial, the color and the 56 size.
            val assetName = message.metadata?.symbol
            val avatarSize = 56f
            assetAvatar(assetName, initial, color, avatarSize, null, composer, 3072, 16)
            f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 10f), composer)
            val typographyLocal = O3_2.a
            val titleStyle = text.layout.J_2.a(
                (composer.k(typographyLocal) as N3_2).k, 0L, 0L, x1.k.V, null, 0L, 0, 0L, null, null, 16777211
            )
            val colorsLocal = u0.b0_2.a
            val titleColor = (composer.k(colorsLocal) as u0.Z_2).q
            val titleAlign = D1.i_2(3)
            G3_2.b(
                title, null, titleColor, 0L, null, null, null, 0L, null, titleAlign, 0L, 2, false, 2, 0, null,
                titleStyle, composer, 0, 3120, 54778
            )
            val sub = subtitle
            // The subtitle is drawn only when it is non-null and y6.f_2.S(sub) returns false.
            // Either way one group is opened here and is closed by the composer.p(false) after the
            // branch.
            if (sub != null && !y6.f_2.S(sub)) {
                composer.U(-1194806881)
                val subStyle = (composer.k(typographyLocal) as N3_2).o
                val subColor: Long
                // Named senders get the accent color, and every other kind takes the s color of
                // the scheme. Each inner branch opens and closes its own group, and the else
                // branch reads the scheme color before closing it.
                if (sender.kind == LabelKind.NAMED) {
                    composer.U(515662434)
                    composer.p(false)
                    subColor = AppColors.accent
                } else {
                    composer.U(515664804)
                    subColor = (composer.k(colorsLocal) as u0.Z_2).s
                    composer.p(false)
                }
                G3_2.b(
                    sub, null, subColor, 0L, null, null, null, 0L, null, D1.i_2(3), 0L, 0, false, 0, 0, null,
                    subStyle, composer, 0, 0, 65018
                )
            } else {
                composer.U(-1205059666)
            }
            composer.p(false)
            val spacing = 8f
            f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, spacing), composer)
            // The content lambda is ChatComposables kind 0 with this asset, so the container shows
            // the formatted balance. Its background is derived from the accent with factor 0.12,
            // and the corner value reuses spacing of 8.
            k3_2.a(
                null, l0.e_2.a(spacing), R0.t_2.b(0.12f, AppColors.accent), 0L, 0.0f, 0.0f, null,
                G0.g_2.b(708302009, ChatComposables(message, 0), composer), composer, 12583296, 121
            )
            // Closes the column node opened by composer.Y(). Every open and close call above must
            // stay balanced for the composer.
            composer.p(true)
        }
        return Unit
    }
}
