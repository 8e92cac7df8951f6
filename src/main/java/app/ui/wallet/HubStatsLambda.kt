/*
 * Draws one of three composable bodies chosen by branch, all reading the one shared state: branch
 * 1 a "Your Stats" card of four StatItems from a ProfileResponse, branch 2 a "Top Players" column
 * with one LeaderboardRow per entry of a list, and branch 3 the tip sheet's button content, which
 * depends on a Boolean. Each call gets p1, whose type differs by branch, then p2 as y0.o_2 and p3
 * as an Int. Any other branch value draws nothing and returns Unit.
 */
package app.ui.wallet
import y0.*
import u0.*
import x1.*
import text.layout.*

import app.chat.ProfileResponse
import stats.LeaderboardRow
import stats.StatItem
import app.chat.LeaderboardEntry
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.g1
import u0.q2_2

// SettingsLambda's kinds 1-3, moved out verbatim (SettingsLambda hands them on): the leaderboard's
// "Your Stats" and "Top Players" cards, and the tip sheet's "Send Tip" label.
class HubStatsLambda(
    val state: androidx.compose.runtime.State<*>,
    val branch: Int,
) : Function3<Any, Any, Any, Any> {
    override fun invoke(p1: Any, p2: Any, p3: Any): Any = when (branch) {
        1 -> { p1 as f0.x_2; p2 as y0.o_2; p3 as Int
            // When p3 masked with 0x11 is exactly 16 and p2.C() is true, only p2.P() runs and no
            // content is emitted. For example, p3 = 16 can take this path, but p3 = 17 or p3 = 0
            // never does.
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                // The column is built from a 16f padded modifier. The steps that follow run in
                // this order: p2.Y(), then either p2.l or p2.h0, then the policy, locals, hash and
                // modifier setters. The row below repeats the same sequence.
                val paddedModifier = androidx.compose.foundation.layout.a_2.h(K0.n_2.a, 16f)
                val columnPolicy = f0.u_2.a(f0.m_2.c, K0.b_2.d0, p2, 0)
                val columnHash = p2.P
                val columnLocals = p2.m()
                val columnModifier = K0.a_2.d(paddedModifier, p2)
                val nodeFactory = j1.j.b
                p2.Y()
                if (p2.O) {
                    p2.l(nodeFactory)
                } else {
                    p2.h0()
                }
                val setMeasurePolicy = j1.j.f
                y0.d_2.U(columnPolicy, setMeasurePolicy, p2)
                val setLocals = j1.j.e
                y0.d_2.U(columnLocals, setLocals, p2)
                val setHash = j1.j.g
                // The hash setter runs when p2.O is true or p2.L() differs from the value of p2.P
                // read before p2.Y(). Otherwise it is skipped.
                if (p2.O || p2.L() != columnHash) {
                    B2.S_2.y(columnHash, p2, columnHash, setHash)
                }
                val setModifier = j1.j.d
                y0.d_2.U(columnModifier, setModifier, p2)
                // Branch 2 builds this title style the same way, from the N3_2 read through O3_2.a
                // with x1.k.W, so both cards' titles match.
                val titleStyle = text.layout.J_2.a((p2.k(O3_2.a) as N3_2).h, 0L, 0L, x1.k.W, null, 0L, 0, 0L, null, null, 16777211)
                G3_2.b("Your Stats", null, (p2.k(u0.b0_2.a) as u0.Z_2).q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, p2, 6, 0, 65530)
                f0.e_2.a(androidx.compose.foundation.layout.c_2.f(K0.n_2.a, 8f), p2)
                // The row fills the full width (1.0f). The four StatItems below are its children,
                // drawn in the order Best Score, Rank, Games, Coins.
                val rowModifier = androidx.compose.foundation.layout.c_2.d(K0.n_2.a, 1.0f)
                val rowPolicy = f0.m0_2.b(f0.m_2.f, K0.b_2.a0, p2, 6)
                val rowHash = p2.P
                val rowLocals = p2.m()
                val rowMaterialized = K0.a_2.d(rowModifier, p2)
                p2.Y()
                if (p2.O) {
                    p2.l(nodeFactory)
                } else {
                    p2.h0()
                }
                y0.d_2.U(rowPolicy, setMeasurePolicy, p2)
                y0.d_2.U(rowLocals, setLocals, p2)
                if (p2.O || p2.L() != rowHash) {
                    B2.S_2.y(rowHash, p2, rowHash, setHash)
                }
                y0.d_2.U(rowMaterialized, setModifier, p2)
                // Each read of state.value is cast and asserted non-null, so this branch requires
                // a non-null ProfileResponse. A null value throws NullPointerException at the
                // first StatItem.
                StatItem("Best Score", (state.value as ProfileResponse?)!!.bestScore.toString(), p2, 6)
                // A rank of 3 shows "#3", while a rank of 0 or below shows "-".
                val rankText = if ((state.value as ProfileResponse?)!!.rank > 0) {
                    "#${(state.value as ProfileResponse?)!!.rank}"
                } else {
                    "-"
                }
                StatItem("Rank", rankText, p2, 6)
                StatItem("Games", (state.value as ProfileResponse?)!!.gamesPlayed.toString(), p2, 6)
                StatItem("Coins", (state.value as ProfileResponse?)!!.coins.toString(), p2, 6)
                // These two p2.p(true) calls follow the two p2.Y() calls, the row's first and then
                // the column's.
                p2.p(true)
                p2.p(true)
            }
            Unit }
        2 -> { p1 as f0.x_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                val paddedModifier = androidx.compose.foundation.layout.a_2.h(K0.n_2.a, 16f)
                val columnPolicy = f0.u_2.a(f0.m_2.c, K0.b_2.d0, p2, 0)
                val columnHash = p2.P
                val columnLocals = p2.m()
                val columnModifier = K0.a_2.d(paddedModifier, p2)
                val nodeFactory = j1.j.b
                p2.Y()
                if (p2.O) {
                    p2.l(nodeFactory)
                } else {
                    p2.h0()
                }
                y0.d_2.U(columnPolicy, j1.j.f, p2)
                y0.d_2.U(columnLocals, j1.j.e, p2)
                val setHash = j1.j.g
                if (p2.O || p2.L() != columnHash) {
                    B2.S_2.y(columnHash, p2, columnHash, setHash)
                }
                y0.d_2.U(columnModifier, j1.j.d, p2)
                val titleStyle = text.layout.J_2.a((p2.k(O3_2.a) as N3_2).h, 0L, 0L, x1.k.W, null, 0L, 0, 0L, null, null, 16777211)
                G3_2.b("Top Players", null, (p2.k(u0.b0_2.a) as u0.Z_2).q, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, p2, 6, 0, 65530)
                f0.e_2.a(androidx.compose.foundation.layout.c_2.f(K0.n_2.a, 8f), p2)
                // The p2.U key before the loop and the p2.p(false) after it bracket the list rows.
                // The column's p2.p(true) comes after them.
                p2.U(2045941666)
                // The state must hold a List of LeaderboardEntry, and rows follow list order. An
                // empty list leaves only the title and spacer.
                val leaders = state.value as List<*>
                leaders.forEach { entry -> LeaderboardRow(entry as LeaderboardEntry, p2, 0) }
                p2.p(false)
                p2.p(true)
            }
            Unit }
        3 -> { p1 as f0.o0_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else if (state.value as Boolean) {
                p2.U(-699587965)
                q2_2.b(androidx.compose.foundation.layout.c_2.l(K0.n_2.a, 20f), (p2.k(u0.b0_2.a) as u0.Z_2).b, 2f, 0L, 0, p2, 390, 24)
                p2.p(false)
            } else {
                p2.U(-699307136)
                val buttonStyle = (p2.k(O3_2.a) as N3_2).m
                G3_2.b("Send Tip", null, 0L, 0L, null, x1.k.V, null, 0L, null, null, 0L, 0, false, 0, 0, null, buttonStyle, p2, 196614, 0, 65502)
                p2.p(false)
            }
            Unit }
        else -> Unit
    }
}
