/*
 * Draws the content of the update card: a title, a beta warning when the release is a prerelease,
 * the version, an optional release-notes box, and three full-width buttons. The release in first
 * drives every conditional part. Context and the close callback are cast only where the buttons
 * need them. The first two buttons get remembered handlers that are rebuilt when the context,
 * release or callback changes. The third button calls the close callback directly.
 */
package app.ui.card
import y0.*
import u0.*
import x1.*
import text.layout.*

import R0.K_2
import android.content.Context
import app.calmetia.ui.ScreenComposablesKt
import app.jalvinix.ui.ReleasePageAction
import app.nav.ComposeUiUpdater
import app.support.AppColors
import app.ui.wallet.PasteAndOpenAction
import app.ui.wallet.ReleaseNotesText
import app.wallet2.AppUpdate
import text.layout.J_2
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.Z_2
import u0.b0_2
import u0.g1
import u0.k3_2
import y0.O0_2
import y0.Q_2

/**
 * The update card, [CardLambda]'s kind 1 (moved here from that R8-merged class, whose other kinds need the hub's
 * missing pieces). It is a card's content: first is the release (an [AppUpdate]), second the Context its buttons
 * open links with, third the callback that closes the card.
 */
class UpdateCardLambda(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
) : q6.f_2 {

    /**
     * The arguments are the card scope, the composer and the changed bitmask, cast in that order.
     * Unit is returned whichever branch runs.
     */
    override fun invoke(
        arg1: Any?,
        arg2: Any?,
        arg3: Any?,
    ): Any {
        val emptyValue: Q_2 = y0.l_2.a
        val modifier: K0.n_2 = K0.n_2.a
        val unit = c6.r_2.a
        val third = this.third
        val second = this.second
        val first = this.first
        val cardScope = arg1 as f0.x_2
        val composer = arg2 as y0.o_2
        val changed = arg3 as Int
        // This is the same skip test as the other cards: the body is drawn unless changed masked
        // with 0x11 equals 0x10 and composer.C() is true.
        if ((changed and 0x11) == 0x10 && composer.C()) {
            composer.P()
        } else {
            // The base modifier gets 24f first and then 400f applied to the result, so the two
            // values act in that order.
            val cardModifier = androidx.compose.foundation.layout.c_2.q(
                androidx.compose.foundation.layout.a_2.h(modifier, 24f),
                400f,
            )
            val policy = f0.u_2.a(f0.m_2.c, K0.b_2.d0, composer, 0)
            val hash = composer.P
            val localMap = composer.m()
            val materialized = K0.a_2.d(cardModifier, composer)
            val nodeCtor = j1.j.b
            composer.Y()
            if (composer.O) {
                composer.l(nodeCtor)
            } else {
                composer.h0()
            }
            y0.d_2.U(policy, j1.j.f, composer)
            y0.d_2.U(localMap, j1.j.e, composer)
            val setHash = j1.j.g
            if (composer.O || composer.L() != hash) {
                ComposeUiUpdater.update(hash, composer, hash, setHash)
            }
            y0.d_2.U(materialized, j1.j.d, composer)
            val typographyLocal: O0_2 = O3_2.a
            // The title style is typography entry g copied with the weight titleWeight. The beta
            // line reuses titleWeight on a different style.
            val headerStyle = (composer.k(typographyLocal) as N3_2).g
            val titleWeight = x1.k.W
            G3_2.b(
                "Update Available", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                J_2.a(headerStyle, 0L, 0L, titleWeight, null, 0L, 0, 0L, null, null, 16777211),
                composer, 6, 0, 65534,
            )
            val spacing = 8f
            f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, spacing), composer)
            // first is the AppUpdate for this card. second is cast to Context and third to
            // Function0 further down.
            val update = first as AppUpdate
            // Both branches open a group, and the shared composer.p(false) below closes whichever
            // one was opened.
            if (update.isPrerelease) {
                composer.U(1368056447)
                val betaStyle = (composer.k(typographyLocal) as N3_2).l
                G3_2.b(
                    "BETA — for testing. Not fully verified; keep your recovery phrase.",
                    null, K_2.d(4294929664L), 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, betaStyle, composer, 196998, 0, 65498,
                )
                f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 6f), composer)
            } else {
                composer.U(1366504742)
            }
            composer.p(false)
            // For a versionName of "2.1.0" this gives "v2.1.0". The same accent colour is later
            // passed into the primary button's colours.
            val versionText = "v" + update.versionName
            val versionStyle = (composer.k(typographyLocal) as N3_2).h
            val versionColor = AppColors.accent
            G3_2.b(
                versionText, null, versionColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                versionStyle, composer, 384, 0, 65530,
            )
            val spacing2 = 12f
            f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, spacing2), composer)
            // The notes box is drawn only when y6.f_2.S returns false for releaseNotes. Otherwise
            // an empty group is opened, and the p(false) below closes it.
            if (!y6.f_2.S(update.releaseNotes)) {
                composer.U(1369075851)
                k3_2.a(
                    null,
                    l0.e_2.a(spacing),
                    R0.t_2.b(0.5f, (composer.k(b0_2.a) as Z_2).r),
                    0L,
                    0.0f,
                    0.0f,
                    null,
                    G0.g_2.b(569879695, ReleaseNotesText(update), composer),
                    composer,
                    12582912,
                    121,
                )
            } else {
                composer.U(1366504742)
            }
            composer.p(false)
            f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, 16f), composer)
            val context = second as Context
            // The Boolean or evaluates both sides, so composer.h runs for the context and for the
            // release on every pass, and composer.f runs for onClick.
            val changedContext = composer.h(context) or composer.h(update)
            val onClick = third as Function0<*>
            val changedAll = changedContext or composer.f(onClick)
            var rememberedClick = composer.L()
            if (changedAll || rememberedClick === emptyValue) {
                // Kind 1 of PasteAndOpenAction receives the context, the release and the close
                // callback together.
                rememberedClick = PasteAndOpenAction(context, update, onClick, 1)
                composer.e0(rememberedClick)
            }
            g1.b(
                rememberedClick as Function0<*>,
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                false,
                l0.e_2.a(spacing2),
                u0.y_2.a(versionColor, 0L, 0L, 0L, composer, 14),
                null,
                null,
                null,
                null,
                ScreenComposablesKt.primaryButtonContent,
                composer,
                805306416,
                484,
            )
            f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, spacing), composer)
            val changedContext2 = composer.h(context) or composer.h(update)
            var rememberedBeta = composer.L()
            // The second button's handler is rebuilt only on a context or release change, since it
            // does not take onClick.
            if (changedContext2 || rememberedBeta === emptyValue) {
                rememberedBeta = ReleasePageAction(context, 3, update)
                composer.e0(rememberedBeta)
            }
            g1.l(
                rememberedBeta as Function0<*>,
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                false, null, null, null, null, null, null,
                ScreenComposablesKt.secondaryButtonContent,
                composer,
                805306416,
                508,
            )
            // The third button gets onClick itself rather than a remembered wrapper, so tapping it
            // runs the card's close callback directly.
            g1.l(
                onClick,
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                false, null, null, null, null, null, null,
                ScreenComposablesKt.tertiaryButtonContent,
                composer,
                805306416,
                508,
            )
            // Closes the column opened at composer.Y() near the top.
            composer.p(true)
        }
        return unit
    }
}
