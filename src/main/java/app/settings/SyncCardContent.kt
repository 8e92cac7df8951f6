/*
 * Draws the sync status card in two layers. Type 0 builds the outer card and gives it, as content,
 * a new SyncCardContent with the same values and type 1. Any other type emits a padded column
 * holding a row of the icon, a label taken from a string resource, and the title in the given
 * tint. A progress bar follows in the column only while syncState holds SyncStage.Syncing.
 * progress is used only on that branch, through a cached provider lambda, and the walletState
 * reads change nothing that is drawn.
 */
package app.settings
import y0.*
import u0.*
import x1.*
import text.layout.*

import io.calmetia.core.model.SyncStage

import model.SyncStateInfo
import model.WalletConfig
import app.support.AppColors

import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.V0_2
import u0.g1
import u0.q2_2

import y0.N0_2
import y0.O0_2

/**
 * Composable content of the sync status card: type 0 is the list item holding the card,
 * any other type is the card's inner column.
 */
class SyncCardContent(
    val progress: Float,
    val icon: X0.f_2,
    val tint: Long,
    val title: String,
    val syncState: y0.W_2,
    val walletState: y0.W_2,
    val type: Int
) : q6.f_2 {

    /**
     * Each branch casts composerArg to y0.o_2 and changedArg to Int, so arguments of other types
     * throw ClassCastException.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // Any type other than 0 takes the column branch, so 1 and, for example, 7 behave alike.
        when (type) {
            0 -> {
                val composer = composerArg as y0.o_2
                val changed = changedArg as Int
                // When this condition holds, only composer.P() runs and none of the layout calls
                // below are made in this pass.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val shape: l0.d_2 = l0.e_2.a(14f)
                    val colors: u0.G_2 = g1.m(R0.K_2.d(4279904066L), composer, 6)
                    val cardModifier: K0.q_2 = androidx.compose.foundation.layout.c_2.d(K0.n_2.a, 1.0f)
                    // The inner instance is rebuilt on every pass from the current fields, with
                    // type 1, so the card's content always reflects this object's values.
                    g1.c(cardModifier, shape, colors, null, null,
                            G0.g_2.b(-827499248, SyncCardContent(progress, icon, tint, title, syncState, walletState, 1), composer),
                            composer, 196614, 24)
                }
                return c6.r_2.a
            }
            else -> {
                val composer = composerArg as y0.o_2
                val changed = changedArg as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val modifier: K0.n_2 = K0.n_2.a

                    // Column node
                    val columnModifier: K0.q_2 = androidx.compose.foundation.layout.a_2.h(modifier, 16f)
                    val columnPolicy: f0.w_2 = f0.u_2.a(f0.m_2.c, K0.b_2.d0, composer, 0)
                    val columnKeyHash = composer.P
                    val columnLocals: y0.g0_2 = composer.m()
                    val columnMaterialized: K0.q_2 = K0.a_2.d(columnModifier, composer)
                    val nodeFactory: j1.i_2 = j1.j.b
                    composer.Y()
                    // The row below repeats this same sequence: policy, locals, key hash,
                    // modifier. It reuses nodeFactory and the same setter objects.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    val setMeasurePolicy: j1.h_2 = j1.j.f
                    y0.d_2.U(columnPolicy, setMeasurePolicy, composer)
                    val setLocals: j1.h_2 = j1.j.e
                    y0.d_2.U(columnLocals, setLocals, composer)
                    val setKeyHash: j1.h_2 = j1.j.g
                    // The key hash is written only when composer.O is true or composer.L() differs
                    // from the hash captured before the node was opened.
                    if (composer.O || composer.L() != columnKeyHash) {
                        B2.S_2.y(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier: j1.h_2 = j1.j.d
                    y0.d_2.U(columnMaterialized, setModifier, composer)

                    // Row node with icon, label and title
                    val centerVertically: K0.h_2 = K0.b_2.b0
                    // spacing is also the height of the spacer above the progress bar, so changing
                    // it moves both gaps.
                    val spacing = 10f
                    val rowPolicy: f0.n0_2 = f0.m0_2.b(f0.m_2.g(spacing), centerVertically, composer, 54)
                    val rowKeyHash = composer.P
                    val rowLocals: y0.g0_2 = composer.m()
                    val rowMaterialized: K0.q_2 = K0.a_2.d(modifier, composer)
                    composer.Y()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.h0()
                    }
                    y0.d_2.U(rowPolicy, setMeasurePolicy, composer)
                    y0.d_2.U(rowLocals, setLocals, composer)
                    if (composer.O || composer.L() != rowKeyHash) {
                        B2.S_2.y(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    y0.d_2.U(rowMaterialized, setModifier, composer)
                    val rowScope: f0.p0_2 = f0.p0_2.a
                    val iconModifier: K0.q_2 = androidx.compose.foundation.layout.c_2.l(modifier, 24f)
                    val iconTint = tint
                    V0_2.a(icon, null, iconModifier, iconTint, composer, 432, 0)
                    // The label text comes from a fixed resource id, not from title.
                    val label: String = S6.l_2.Z(2131821150, composer)
                    val typographyLocal: O0_2 = O3_2.a
                    val labelStyle: text.layout.J_2 = (composer.k(typographyLocal) as N3_2).i
                    val labelColor = R0.K_2.d(4287142314L)
                    G3_2.b(label, null, labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                            384, 0, 65530)
                    f0.e_2.a(rowScope.b(modifier, true), composer)
                    val titleStyle: text.layout.J_2 = (composer.k(typographyLocal) as N3_2).m
                    val titleWeight: x1.k = x1.k.V
                    // The title is drawn in the icon's tint, with titleWeight.
                    G3_2.b(title, null, iconTint, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer,
                            196608, 0, 65498)
                    composer.p(true)

                    // Progress bar only while syncing
                    if ((syncState.value as SyncStateInfo).stage == SyncStage.Syncing) {
                        composer.U(-152987827)
                        f0.e_2.a(androidx.compose.foundation.layout.c_2.f(modifier, spacing), composer)
                        val currentProgress = progress
                        val progressChanged = composer.c(currentProgress)
                        // A new lambda capturing currentProgress replaces progressProvider only
                        // when progressChanged is true or progressProvider is y0.l_2.a. Otherwise
                        // the value from composer.L() is kept, so it must be a q6.a_2 for the cast
                        // below.
                        var progressProvider = composer.L()
                        if (progressChanged || progressProvider === y0.l_2.a) {
                            progressProvider = q6.a_2 { currentProgress }
                            composer.e0(progressProvider)
                        }
                        q2_2.c(progressProvider as q6.a_2,
                                androidx.compose.foundation.layout.c_2.f(androidx.compose.foundation.layout.c_2.d(modifier,
                                1.0f), 6f), AppColors.accent, R0.K_2.d(4280562514L), 0, 0.0f, null, composer, 3504, 112)
                    } else {
                        // This key is also used for the two wallet-state groups below.
                        composer.U(-163335844)
                    }
                    composer.p(false)

                    // Wallet state is read for two empty conditional groups
                    val walletStateRef: N0_2 = walletState
                    // walletState.value must be a WalletConfig, or this cast throws.
                    val config = walletStateRef.value as WalletConfig
                    composer.U(-163335844)
                    composer.p(false)
                    val config2 = walletStateRef.value as WalletConfig
                    composer.U(-163335844)
                    composer.p(false)
                    // This closes the column opened above; the row was closed earlier with
                    // composer.p(true).
                    composer.p(true)
                }
                return c6.r_2.a
            }
        }
    }
}
