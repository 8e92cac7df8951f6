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
     * The value of branch picks one body, and each body casts p1, p2 and p3 to its own types, so a
     * mismatched caller throws ClassCastException. Branches 5, 9 and 10 wrap 4, 8 and 7, and 4
     * wraps 6, all with the same state, so that state must suit the innermost body. Any branch
     * value outside 0 to 15, negatives included, draws the wallet balance.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any = when (branch) {
        0 -> { p1 as f0.o0_2; p2 as y0.o_2; p3 as Int
            // (p3 and 0x11) == 16 holds only when bit 4 is set and bit 0 is clear: 16 and 18 pass,
            // 17 and 0 do not. Only if that holds and p2.C() is true is the body skipped. Every
            // branch repeats this same test.
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                // Both arms pass the same final arguments and differ only in the key and the
                // resource id, which the boolean state selects. Branch 13 repeats this with other
                // keys.
                val keyLabel = if (state.value as Boolean) b5.a_2.l(p2, -789194511, 2131821403, p2, false)
                               else b5.a_2.l(p2, -789193008, 2131821402, p2, false)
                G3_2.b(keyLabel, null, AppColors.Primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (p2.k(O3_2.a) as N3_2).n, p2, 384, 0, 65530)
            }
            Unit }
        1, 2, 3 -> HubStatsLambda(state, branch)(p1, p2, p3)
        4 -> { p1 as f0.x_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                // Branch 6 supplies the theme options, so the state passed on must hold a
                // ThemeMode.
                g1.c(
                    null, l0.e_2.a(0), g1.m(R0.t_2.f, p2, 6), null, null,
                    G0.g_2.b(1637422953, SettingsLambda(state, 6), p2), p2, 196608, 25,
                )
            }
            Unit }
        5 -> { p1 as g0.b_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                // Nests branch 4, which in turn nests branch 6, so this state also reaches the
                // ThemeMode comparisons.
                SettingsCategory(S6.l_2.Z(2131820904, p2), G0.g_2.b(737283319, SettingsLambda(state, 4), p2), p2, 48)
            }
            Unit }
        6 -> { p1 as f0.x_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                val fillWidth = androidx.compose.foundation.layout.c_2.d(K0.n_2.a, 1.0f)
                val columnPolicy = f0.u_2.a(f0.m_2.c, K0.b_2.d0, p2, 0)
                val columnHash = p2.P
                val columnLocals = p2.m()
                val columnModifier = K0.a_2.d(fillWidth, p2)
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
                val modeLabel = S6.l_2.Z(2131820893, p2)
                val modeDesc = S6.l_2.Z(2131820894, p2)
                // The vector is built only when the shared field is still null, then stored there.
                // Later runs reuse that one instance, so edits to the path show only in a fresh
                // process.
                var moonIcon = s0.a_2.c
                if (moonIcon == null) {
                    val iconBuilder = X0.e_2("Filled.DarkMode", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = R0.S_2(R0.t_2.b)
                    val moonPath = b5.a_2.c(12.0f, 3.0f).apply {
                        g(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                        o(4.03f, 9.0f, 9.0f, 9.0f)
                        o(9.0f, -4.03f, 9.0f, -9.0f)
                        g(0.0f, -0.46f, -0.04f, -0.92f, -0.1f, -1.36f)
                        g(-0.98f, 1.37f, -2.58f, 2.26f, -4.4f, 2.26f)
                        g(-2.98f, 0.0f, -5.4f, -2.42f, -5.4f, -5.4f)
                        g(0.0f, -1.81f, 0.89f, -3.42f, 2.26f, -4.4f)
                        f(12.92f, 3.04f, 12.46f, 3.0f, 12.0f, 3.0f)
                        k(12.0f, 3.0f)
                        d()
                    }
                    X0.e_2.a(iconBuilder, moonPath.s, 0, fill)
                    moonIcon = iconBuilder.b()
                    s0.a_2.c = moonIcon
                }
                // A null or non-DARK value leaves this option unselected. Only one of the three
                // options can match a given ThemeMode.
                val darkSelected = (state.value as ThemeMode?) == ThemeMode.DARK
                // A new ClickHandler is created and handed to p2.e0 only when p2.L() returns
                // y0.l_2.a. Otherwise the earlier value is reused, so the handler keeps its
                // identity across runs. The light, system, reset and key handlers follow the same
                // pattern.
                var onDark = p2.L()
                if (onDark === y0.l_2.a) {
                    onDark = ClickHandler(state, 20)
                    p2.e0(onDark)
                }
                ThemeOption(modeLabel, modeDesc, moonIcon, AppColors.Accent, darkSelected, onDark as () -> Unit, p2, 199680)
                // The same inset and thickness serve both dividers, so they line up under the
                // option text.
                val dividerThickness = 0.5f
                val dividerInset = 70f
                g1.g(androidx.compose.foundation.layout.a_2.l(K0.n_2.a, dividerInset, 0.0f, 0.0f, 0.0f, 14), dividerThickness, R0.K_2.d(4280562514L), p2, 438, 0)
                val sunLabel = S6.l_2.Z(2131820897, p2)
                val sunDesc = S6.l_2.Z(2131820898, p2)
                // Like the moon icon, this is built once and kept in its shared field.
                var sunIcon = s0.j.d
                if (sunIcon == null) {
                    val iconBuilder = X0.e_2("Filled.LightMode", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = R0.S_2(R0.t_2.b)
                    val sunPath = b5.a_2.c(12.0f, 7.0f).apply {
                        g(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                        o(2.24f, 5.0f, 5.0f, 5.0f)
                        o(5.0f, -2.24f, 5.0f, -5.0f)
                        n(14.76f, 7.0f, 12.0f, 7.0f)
                        k(12.0f, 7.0f)
                        d()
                        m(2.0f, 13.0f)
                        l(2.0f, 0.0f)
                        g(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        o(-0.45f, -1.0f, -1.0f, -1.0f)
                        l(-2.0f, 0.0f)
                        g(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                        n(1.45f, 13.0f, 2.0f, 13.0f)
                        d()
                        m(20.0f, 13.0f)
                        l(2.0f, 0.0f)
                        g(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                        o(-0.45f, -1.0f, -1.0f, -1.0f)
                        l(-2.0f, 0.0f)
                        g(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                        n(19.45f, 13.0f, 20.0f, 13.0f)
                        d()
                        m(11.0f, 2.0f)
                        s(2.0f)
                        g(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                        o(1.0f, -0.45f, 1.0f, -1.0f)
                        r(2.0f)
                        g(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                        n(11.0f, 1.45f, 11.0f, 2.0f)
                        d()
                        m(11.0f, 20.0f)
                        s(2.0f)
                        g(0.0f, 0.55f, 0.45f, 1.0f, 1.0f, 1.0f)
                        o(1.0f, -0.45f, 1.0f, -1.0f)
                        s(-2.0f)
                        g(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                        f(11.45f, 19.0f, 11.0f, 19.45f, 11.0f, 20.0f)
                        d()
                        m(5.99f, 4.58f)
                        g(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f)
                        g(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f)
                        l(1.06f, 1.06f)
                        g(0.39f, 0.39f, 1.03f, 0.39f, 1.41f, 0.0f)
                        o(0.39f, -1.03f, 0.0f, -1.41f)
                        k(5.99f, 4.58f)
                        d()
                        m(18.36f, 16.95f)
                        g(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f)
                        g(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f)
                        l(1.06f, 1.06f)
                        g(0.39f, 0.39f, 1.03f, 0.39f, 1.41f, 0.0f)
                        g(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f)
                        k(18.36f, 16.95f)
                        d()
                        m(19.42f, 5.99f)
                        g(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f)
                        g(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f)
                        l(-1.06f, 1.06f)
                        g(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f)
                        o(1.03f, 0.39f, 1.41f, 0.0f)
                        k(19.42f, 5.99f)
                        d()
                        m(7.05f, 18.36f)
                        g(0.39f, -0.39f, 0.39f, -1.03f, 0.0f, -1.41f)
                        g(-0.39f, -0.39f, -1.03f, -0.39f, -1.41f, 0.0f)
                        l(-1.06f, 1.06f)
                        g(-0.39f, 0.39f, -0.39f, 1.03f, 0.0f, 1.41f)
                        o(1.03f, 0.39f, 1.41f, 0.0f)
                        k(7.05f, 18.36f)
                        d()
                    }
                    X0.e_2.a(iconBuilder, sunPath.s, 0, fill)
                    sunIcon = iconBuilder.b()
                    s0.j.d = sunIcon
                }
                // The same state decides all three options, so only the option equal to the
                // current ThemeMode is selected. A null value selects none.
                val lightSelected = (state.value as ThemeMode?) == ThemeMode.LIGHT
                var onLight = p2.L()
                if (onLight === y0.l_2.a) {
                    onLight = ClickHandler(state, 21)
                    p2.e0(onLight)
                }
                // The light option uses the same literal tint as the key item in branch 8.
                ThemeOption(sunLabel, sunDesc, sunIcon, R0.K_2.d(4294956800L), lightSelected, onLight as () -> Unit, p2, 199680)
                g1.g(androidx.compose.foundation.layout.a_2.l(K0.n_2.a, dividerInset, 0.0f, 0.0f, 0.0f, 14), dividerThickness, R0.K_2.d(4280562514L), p2, 438, 0)
                val sysLabel = S6.l_2.Z(2131820902, p2)
                val sysDesc = S6.l_2.Z(2131820903, p2)
                // Built once and cached like the other icons. This one starts from E.r0(2) rather
                // than a start point.
                var autoIcon = s0.j.f
                if (autoIcon == null) {
                    val iconBuilder = X0.e_2("Filled.SettingsBrightness", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = R0.S_2(R0.t_2.b)
                    val autoPath = E.r0(2).apply {
                        m(21.0f, 3.0f)
                        k(3.0f, 3.0f)
                        g(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        s(14.0f)
                        g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        j(18.0f)
                        g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        k(23.0f, 5.0f)
                        g(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                        d()
                        m(21.0f, 19.01f)
                        k(3.0f, 19.01f)
                        k(3.0f, 4.99f)
                        j(18.0f)
                        s(14.02f)
                        d()
                        m(8.0f, 16.0f)
                        j(2.5f)
                        l(1.5f, 1.5f)
                        l(1.5f, -1.5f)
                        k(16.0f, 16.0f)
                        s(-2.5f)
                        l(1.5f, -1.5f)
                        l(-1.5f, -1.5f)
                        k(16.0f, 8.0f)
                        j(-2.5f)
                        k(12.0f, 6.5f)
                        k(10.5f, 8.0f)
                        k(8.0f, 8.0f)
                        s(2.5f)
                        k(6.5f, 12.0f)
                        k(8.0f, 13.5f)
                        k(8.0f, 16.0f)
                        d()
                        m(12.0f, 9.0f)
                        g(1.66f, 0.0f, 3.0f, 1.34f, 3.0f, 3.0f)
                        o(-1.34f, 3.0f, -3.0f, 3.0f)
                        k(12.0f, 9.0f)
                        d()
                    }
                    X0.e_2.a(iconBuilder, autoPath.s, 0, fill)
                    autoIcon = iconBuilder.b()
                    s0.j.f = autoIcon
                }
                val systemSelected = (state.value as ThemeMode?) == ThemeMode.SYSTEM
                var onSystem = p2.L()
                if (onSystem === y0.l_2.a) {
                    onSystem = ClickHandler(state, 22)
                    p2.e0(onSystem)
                }
                // The system option has no divider after it, because it is the last of the three.
                ThemeOption(sysLabel, sysDesc, autoIcon, R0.K_2.d(4287142314L), systemSelected, onSystem as () -> Unit, p2, 199680)
                p2.p(true)
            }
            Unit }
        7 -> { p1 as f0.x_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                // Cached in s0.b_2.c after the first build, so later runs skip the path.
                var resetIcon = s0.b_2.c
                if (resetIcon == null) {
                    val iconBuilder = X0.e_2("Filled.DeleteForever", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = R0.S_2(R0.t_2.b)
                    val resetPath = b5.a_2.c(6.0f, 19.0f).apply {
                        g(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        j(8.0f)
                        g(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        k(18.0f, 7.0f)
                        k(6.0f, 7.0f)
                        s(12.0f)
                        d()
                        m(8.46f, 11.88f)
                        l(1.41f, -1.41f)
                        k(12.0f, 12.59f)
                        l(2.12f, -2.12f)
                        l(1.41f, 1.41f)
                        k(13.41f, 14.0f)
                        l(2.12f, 2.12f)
                        l(-1.41f, 1.41f)
                        k(12.0f, 15.41f)
                        l(-2.12f, 2.12f)
                        l(-1.41f, -1.41f)
                        k(10.59f, 14.0f)
                        l(-2.13f, -2.12f)
                        d()
                        m(15.5f, 4.0f)
                        l(-1.0f, -1.0f)
                        j(-5.0f)
                        l(-1.0f, 1.0f)
                        k(5.0f, 4.0f)
                        s(2.0f)
                        j(14.0f)
                        k(19.0f, 4.0f)
                        d()
                    }
                    X0.e_2.a(iconBuilder, resetPath.s, 0, fill)
                    resetIcon = iconBuilder.b()
                    s0.b_2.c = resetIcon
                }
                val resetTint = AppColors.Destructive
                val resetTitle = S6.l_2.Z(2131821358, p2)
                val resetDesc = S6.l_2.Z(2131821360, p2)
                var onReset = p2.L()
                if (onReset === y0.l_2.a) {
                    // The reset handler gets code 25 and the key handler in branch 8 gets 26, and
                    // both share this state. The code picks the handler's action.
                    onReset = ClickHandler(state, 25)
                    p2.e0(onReset)
                }
                SettingsItem(resetIcon, resetTint, resetTitle, resetDesc, onReset as () -> Unit, 0L, null, p2, 24624, 96)
            }
            Unit }
        8 -> { p1 as f0.x_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                // Cached in s0.g_2.d after the first build, like the other icons.
                var keyIcon = s0.g_2.d
                if (keyIcon == null) {
                    val iconBuilder = X0.e_2("Filled.Key", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fill = R0.S_2(R0.t_2.b)
                    val keyPath = E.r0(2).apply {
                        m(21.0f, 10.0f)
                        j(-8.35f)
                        f(11.83f, 7.67f, 9.61f, 6.0f, 7.0f, 6.0f)
                        g(-3.31f, 0.0f, -6.0f, 2.69f, -6.0f, 6.0f)
                        o(2.69f, 6.0f, 6.0f, 6.0f)
                        g(2.61f, 0.0f, 4.83f, -1.67f, 5.65f, -4.0f)
                        i(13.0f)
                        l(2.0f, 2.0f)
                        l(2.0f, -2.0f)
                        l(2.0f, 2.0f)
                        l(4.0f, -4.04f)
                        k(21.0f, 10.0f)
                        d()
                        m(7.0f, 15.0f)
                        g(-1.65f, 0.0f, -3.0f, -1.35f, -3.0f, -3.0f)
                        g(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f)
                        o(3.0f, 1.35f, 3.0f, 3.0f)
                        f(10.0f, 13.65f, 8.65f, 15.0f, 7.0f, 15.0f)
                        d()
                    }
                    X0.e_2.a(iconBuilder, keyPath.s, 0, fill)
                    keyIcon = iconBuilder.b()
                    s0.g_2.d = keyIcon
                }
                val keyTint = R0.K_2.d(4294956800L)
                val keyTitle = S6.l_2.Z(2131821348, p2)
                val keyDesc = S6.l_2.Z(2131821350, p2)
                var onKey = p2.L()
                if (onKey === y0.l_2.a) {
                    onKey = ClickHandler(state, 26)
                    p2.e0(onKey)
                }
                SettingsItem(keyIcon, keyTint, keyTitle, keyDesc, onKey as () -> Unit, 0L, null, p2, 24624, 96)
            }
            Unit }
        9 -> { p1 as g0.b_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                // Nests branch 8, the key item, under this category title.
                SettingsCategory(S6.l_2.Z(2131821342, p2), G0.g_2.b(-768432343, SettingsLambda(state, 8), p2), p2, 48)
            }
            Unit }
        10 -> { p1 as g0.b_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                // Nests branch 7, the reset item, under this category title.
                SettingsCategory(S6.l_2.Z(2131821333, p2), G0.g_2.b(432709000, SettingsLambda(state, 7), p2), p2, 48)
            }
            Unit }
        11 -> { p1 as f0.o0_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                val toggleState: N0_2<*> = state
                // The same boolean picks the icon, the tint and the label below, so all three
                // always flip together.
                val icon = if (toggleState.value as Boolean) s0.a_2.g() else s0.h_2.i()
                val iconDescription = S6.l_2.Z(2131820855, p2)
                val iconTint: Long = if (toggleState.value as Boolean) AppColors.Active else AppColors.Primary
                V0_2.a(icon, iconDescription, androidx.compose.foundation.layout.c_2.l(K0.n_2.a, 16f), iconTint, p2, 384, 0)
                f0.e_2.a(androidx.compose.foundation.layout.c_2.p(K0.n_2.a, 6f), p2)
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
                // A true state shows 2131821423, and false shows 2131821422.
                val deleteLabel = S6.l_2.Z(if (state.value as Boolean) 2131821423 else 2131821422, p2)
                G3_2.b(deleteLabel, null, AppColors.Primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (p2.k(O3_2.a) as N3_2).n, p2, 384, 0, 65530)
            }
            Unit }
        13 -> { p1 as f0.o0_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else {
                val keyLabel = if (state.value as Boolean) b5.a_2.l(p2, -810972267, 2131821403, p2, false)
                               else b5.a_2.l(p2, -810970764, 2131821402, p2, false)
                G3_2.b(keyLabel, null, AppColors.Primary, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (p2.k(O3_2.a) as N3_2).n, p2, 384, 0, 65530)
            }
            Unit }
        14 -> { p1 as f0.o0_2; p2 as y0.o_2; p3 as Int
            if ((p3 and 0x11) == 16 && p2.C()) {
                p2.P()
            } else if (state.value as Boolean) {
                p2.U(-471573987)
                q2_2.b(androidx.compose.foundation.layout.c_2.l(K0.n_2.a, 20f), R0.t_2.c, 2f, 0L, 0, p2, 438, 24)
                f0.e_2.a(androidx.compose.foundation.layout.c_2.p(K0.n_2.a, 8f), p2)
                val busyLabel = S6.l_2.Z(2131821378, p2)
                G3_2.b(busyLabel, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, p2, 0, 0, 131070)
                p2.p(false)
            } else {
                p2.U(-471209799)
                V0_2.a(C.c_2.D(), null, androidx.compose.foundation.layout.c_2.l(K0.n_2.a, 18f), 0L, p2, 432, 8)
                f0.e_2.a(androidx.compose.foundation.layout.c_2.p(K0.n_2.a, 8f), p2)
                val idleLabel = S6.l_2.Z(2131821424, p2)
                // Only the idle label passes a font size and weight. The busy label keeps the
                // default style.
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
                // toLong() truncates, so 0.5 becomes 0 and takes the theme colour, while any value
                // of 1 or more takes AppColors.Primary. Negatives also take the theme colour.
                if ((state.value as Number).toLong() > 0L) {
                    // Both arms bracket their body with p2.U and p2.p(false) under distinct keys.
                    // In this arm the pair is empty and the colour is set afterwards.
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
                // state must hold a WalletState, or the cast throws before anything is drawn.
                val wallet = state.value as WalletState
                // Balance is stored in the smallest unit, 1e8 per coin.
                val amount = (state.value as WalletState).balance / 1E08
                // Locale.US keeps "." as the decimal point and "," as the grouping mark whatever
                // the device locale is, so the text stays the same on every device.
                val numberInstance = NumberFormat.getNumberInstance(Locale.US)
                // At least 2 and at most 8 fraction digits. For example, 150000000 shows "1.50", 1
                // shows "0.00000001", and 123456789012 shows "1,234.56789012".
                numberInstance.minimumFractionDigits = 2
                numberInstance.maximumFractionDigits = 8
                // Digits beyond the eighth decimal are rounded by the formatter (HALF_EVEN by
                // default), so a double tail such as 0.30000000000000004 shows as "0.30".
                val formatted = numberInstance.format(amount)
                // The unit is appended after formatting, so the number part alone follows the US
                // pattern.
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
