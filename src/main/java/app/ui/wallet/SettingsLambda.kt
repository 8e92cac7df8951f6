/*
 * Emits content for one slot chosen by the branch number. Each call casts its three arguments and
 * skips all output when the flag check on p3 and p2.C() allow it. Otherwise it reads the shared
 * state and emits text, icons or a balance line whose resource id, color or content depends on
 * that value. Branches 1 to 10 are forwarded to HubStatsLambda and ThemeAndKeysLambda with the
 * same state and branch, and any branch not listed formats a WalletState. The state's value type
 * must match the branch, or a cast throws ClassCastException.
 */
package app.ui.wallet
import y0.*
import u0.*
import x1.*
import text.layout.*

import handlers.ClickHandler
import io.calmetia.ui.wallet.WalletBalanceText
import java.text.NumberFormat
import java.util.Locale
import app.chat.LeaderboardEntry
import app.chat.ProfileResponse
import settings.SettingsCategory
import settings.SettingsItem
import app.settings.ThemeMode
import settings.ThemeOption
import stats.LeaderboardRow
import stats.StatItem
import app.support.AppColors
import u0.G3_2
import u0.N3_2
import u0.O3_2
import u0.V0_2
import u0.g1
import u0.q2_2
import wallet.WalletState
import y0.N0_2

// Composable content bodies for the settings, stats and wallet screens; [branch] selects the body.
class SettingsLambda(
    val state: y0.W_2<*>,
    val branch: Int,
) : Function3<Any, Any, Any, Any> {
    /**
     * The branch is fixed at construction, so one instance always renders the same body. The casts
     * at the top of each branch assume the caller passes exactly these argument types.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any = when (branch) {
        0 -> { p1 as f0.o0_2; p2 as y0.o_2; p3 as Int
            // Only when bit 0x10 is set and bit 0x01 is clear (p3 and 0x11 == 16), and p2.C()
            // returns true, does the branch call p2.P() and emit nothing else.
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                // A true state selects resource 2131821403 and false selects 2131821402, each
                // passed with its own numeric key.
                val keyLabel = if (state.value as Boolean) b5.a_2.l(p2, -789194511, 2131821403, p2, false)
                               else b5.a_2.l(p2, -789193008, 2131821402, p2, false)
                G3_2.b(keyLabel, null, AppColors.Primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (p2.k(O3_2.a) as N3_2).n, p2, 384, 0, 65530)
            }
            Unit }
        // A new delegate is built on every call and receives the same state and branch, so it must
        // itself handle branches 1 to 10.
        1, 2, 3 -> HubStatsLambda(state, branch)(p1, p2, p3)
        4, 5, 6, 7, 8, 9, 10 -> ThemeAndKeysLambda(state, branch)(p1, p2, p3)
        11 -> { p1 as f0.o0_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                val toggleState: N0_2<*> = state
                // The icon and its tint follow the toggle, but the icon description is always
                // resource 2131820855 whatever the state.
                val icon = if (toggleState.value as Boolean) s0.a_2.g() else s0.h_2.i()
                val iconDescription = S6.l_2.Z(2131820855, p2)
                val iconTint: Long = if (toggleState.value as Boolean) AppColors.Active else AppColors.Primary
                V0_2.a(icon, iconDescription, androidx.compose.foundation.layout.c_2.l(K0.n_2.a, 16f), iconTint, p2, 384, 0)
                f0.e_2.a(androidx.compose.foundation.layout.c_2.p(K0.n_2.a, 6f), p2)
                // The text uses the same true/false split as the tint: true gives resource
                // 2131820854 in AppColors.Active, and false gives 2131820855 in AppColors.Primary.
                G3_2.b(
                    S6.l_2.Z(if (toggleState.value as Boolean) 2131820854 else 2131820855, p2),
                    null,
                    if (toggleState.value as Boolean) AppColors.Active else AppColors.Primary,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131066,
                )
            }
            Unit }
        12 -> { p1 as f0.o0_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                val deleteLabel = S6.l_2.Z(if (state.value as Boolean) 2131821423 else 2131821422, p2)
                G3_2.b(deleteLabel, null, AppColors.Primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (p2.k(O3_2.a) as N3_2).n, p2, 384, 0, 65530)
            }
            Unit }
        13 -> { p1 as f0.o0_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                // This has the same label choice as branch 0 but uses different numeric keys, so
                // the two must not be merged without keeping those keys.
                val keyLabel = if (state.value as Boolean) b5.a_2.l(p2, -810972267, 2131821403, p2, false)
                               else b5.a_2.l(p2, -810970764, 2131821402, p2, false)
                G3_2.b(keyLabel, null, AppColors.Primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (p2.k(O3_2.a) as N3_2).n, p2, 384, 0, 65530)
            }
            Unit }
        14 -> { p1 as f0.o0_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else if (state.value as Boolean) {
                // Each path wraps its calls between p2.U with its own key and p2.p(false), so the
                // true and false layouts are bracketed separately.
                p2.U(-471573987)
                q2_2.b(androidx.compose.foundation.layout.c_2.l(K0.n_2.a, 20f), R0.t_2.c, 2f, 0L, 0, p2, 438, 24)
                f0.e_2.a(androidx.compose.foundation.layout.c_2.p(K0.n_2.a, 8f), p2)
                val busyLabel = S6.l_2.Z(2131821378, p2)
                G3_2.b(busyLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
                p2.p(false)
            } else {
                p2.U(-471209799)
                // The idle path shows an icon, an 8f spacer and resource 2131821424, in place of
                // the busy path's q2_2 call and resource 2131821378.
                V0_2.a(C.c_2.D(), null, androidx.compose.foundation.layout.c_2.l(K0.n_2.a, 18f), 0L, p2, 432, 8)
                f0.e_2.a(androidx.compose.foundation.layout.c_2.p(K0.n_2.a, 8f), p2)
                val idleLabel = S6.l_2.Z(2131821424, p2)
                G3_2.b(idleLabel, null, 0L, b1.c_2.k0(16), null, x1.k.W, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 199680, 0, 131030)
                p2.p(false)
            }
            Unit }
        15 -> { p1 as f0.o0_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                val btnLabel = S6.l_2.Z(2131821409, p2)
                val btnTextStyle = (p2.k(O3_2.a) as N3_2).n
                val btnColor: Long
                // Any positive count, for example 5, gives AppColors.Primary. Zero or a negative
                // value takes the color from p2.k(u0.b0_2.a).
                if ((state.value as Number).toLong() > 0L) {
                    p2.U(-1572849157)
                    p2.p(false)
                    btnColor = AppColors.Primary
                } else {
                    p2.U(-1572847683)
                    btnColor = (p2.k(u0.b0_2.a) as u0.Z_2).s
                    p2.p(false)
                }
                G3_2.b(btnLabel, null, btnColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, btnTextStyle, p2, 0, 0, 65530)
            }
            Unit }
        else -> { p1 as g0.b_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                // This else branch catches every branch number above 15 and every negative one,
                // and here the first argument is cast to g0.b_2.
                val wallet = state.value as WalletState
                // Balance is stored in the smallest unit, 1e8 per coin.
                val amount = (state.value as WalletState).balance / 1E08
                // With the US locale and 2 to 8 fraction digits, a balance of 150000000 becomes
                // 1.5 and formats as "1.50", while 1234500000000 gives "12,345.00" with a grouping
                // comma.
                val numberInstance = NumberFormat.getNumberInstance(Locale.US)
                numberInstance.minimumFractionDigits = 2
                numberInstance.maximumFractionDigits = 8
                val formatted = numberInstance.format(amount)
                // The full wallet state is passed alongside the ready-made string, which always
                // ends in " DGB".
                WalletBalanceText(
                    wallet,
                    formatted + " DGB",
                    androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.c_2.d(K0.n_2.a, 1.0f), 16f, 4f),
                    p2,
                    384,
                )
            }
            Unit }
    }
}
