/*
 * Draws the theme settings category in two stages: kind 0 wraps a kind 1 instance in a
 * SettingsCategory, and kind 1 draws a palette item that navigates through SettingsNavigation and
 * a mode item. The mode item's subtitle comes from the ColorModel held in mode, and its click runs
 * a StateClickAction over state. The palette icon is built once and kept in s0.i_2.e, while the
 * mode icon comes from s0.i_2.n() on each call.
 */
package app.settings
import y0.*

import app.lock.SettingsNavigation
import app.theme.ColorModel
import app.startup.CodeUtils

/** Composable lambda of the theme category: kind 0 draws the category, kind 1 its items. */
internal class ThemeSettingsContent(
    private val navOptions: B2.M_2,
    private val mode: y0.W_2,
    private val state: y0.W_2,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val lazyColumnItemScope = p1 as g0.b_2
                val restartTokenHolder = p2 as y0.o_2
                val flattenedTokenBase = p3 as Int
                // Drawing is skipped with P() only when masking with 0x11 gives 16 and C() returns
                // true; flag values such as 0 or 1 always draw.
                if ((flattenedTokenBase and 0x11) != 16 || !restartTokenHolder.C()) {
                    SettingsCategory(S6.l_2.Z(2131821439, restartTokenHolder), G0.g_2.b(1627539712, ThemeSettingsContent(navOptions, mode, state, 1), restartTokenHolder), restartTokenHolder, 48)
                } else {
                    restartTokenHolder.P()
                }
                return Unit
            }
            else -> {
                val categoryScope = p1 as f0.x_2
                val restartTokenHolder = p2 as y0.o_2
                val flattenedTokenBase = p3 as Int
                if ((flattenedTokenBase and 0x11) != 16 || !restartTokenHolder.C()) {
                    // Icon is built once and cached
                    var paletteIcon = s0.i_2.e
                    // The path steps run only while s0.i_2.e is null, and the built icon is stored
                    // there so later calls go straight to the item.
                    if (paletteIcon == null) {
                        val builder = X0.e_2("Filled.Palette", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = R0.S_2(R0.t_2.b)
                        val path = CodeUtils.createFloatPair(12.0f, 2.0f)
                        path.f(6.49f, 2.0f, 2.0f, 6.49f, 2.0f, 12.0f)
                        path.o(4.49f, 10.0f, 10.0f, 10.0f)
                        path.g(1.38f, 0.0f, 2.5f, -1.12f, 2.5f, -2.5f)
                        path.g(0.0f, -0.61f, -0.23f, -1.2f, -0.64f, -1.67f)
                        path.g(-0.08f, -0.1f, -0.13f, -0.21f, -0.13f, -0.33f)
                        path.g(0.0f, -0.28f, 0.22f, -0.5f, 0.5f, -0.5f)
                        path.i(16.0f)
                        path.g(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f)
                        path.f(22.0f, 6.04f, 17.51f, 2.0f, 12.0f, 2.0f)
                        path.d()
                        path.m(17.5f, 13.0f)
                        path.g(-0.83f, 0.0f, -1.5f, -0.67f, -1.5f, -1.5f)
                        path.g(0.0f, -0.83f, 0.67f, -1.5f, 1.5f, -1.5f)
                        path.o(1.5f, 0.67f, 1.5f, 1.5f)
                        path.f(19.0f, 12.33f, 18.33f, 13.0f, 17.5f, 13.0f)
                        path.d()
                        path.m(14.5f, 9.0f)
                        path.f(13.67f, 9.0f, 13.0f, 8.33f, 13.0f, 7.5f)
                        path.f(13.0f, 6.67f, 13.67f, 6.0f, 14.5f, 6.0f)
                        path.n(16.0f, 6.67f, 16.0f, 7.5f)
                        path.f(16.0f, 8.33f, 15.33f, 9.0f, 14.5f, 9.0f)
                        path.d()
                        path.m(5.0f, 11.5f)
                        path.f(5.0f, 10.67f, 5.67f, 10.0f, 6.5f, 10.0f)
                        path.n(8.0f, 10.67f, 8.0f, 11.5f)
                        path.f(8.0f, 12.33f, 7.33f, 13.0f, 6.5f, 13.0f)
                        path.n(5.0f, 12.33f, 5.0f, 11.5f)
                        path.d()
                        path.m(11.0f, 7.5f)
                        path.f(11.0f, 8.33f, 10.33f, 9.0f, 9.5f, 9.0f)
                        path.n(8.0f, 8.33f, 8.0f, 7.5f)
                        path.f(8.0f, 6.67f, 8.67f, 6.0f, 9.5f, 6.0f)
                        path.n(11.0f, 6.67f, 11.0f, 7.5f)
                        path.d()
                        X0.e_2.a(builder, path.s, 0, fill)
                        paletteIcon = builder.b()
                        s0.i_2.e = paletteIcon
                    }
                    val paletteIconBg = R0.K_2.d(4294940672L)
                    val paletteTitle = S6.l_2.Z(2131821444, restartTokenHolder)
                    val paletteSubtitle = S6.l_2.Z(2131821445, restartTokenHolder)
                    val navKey = restartTokenHolder.h(navOptions)
                    var paletteActionKeyHolder = restartTokenHolder.L()
                    val empty = y0.l_2.a
                    // The stored action is replaced by a SettingsNavigation for navOptions when
                    // h(navOptions) returns true or L() gave the y0.l_2.a sentinel; otherwise the
                    // earlier action is reused.
                    if (navKey || paletteActionKeyHolder === empty) {
                        paletteActionKeyHolder = SettingsNavigation(navOptions, 13)
                        restartTokenHolder.e0(paletteActionKeyHolder)
                    }
                    SettingsItem(paletteIcon, paletteIconBg, paletteTitle, paletteSubtitle, paletteActionKeyHolder as Function0<Unit>, 0L, null, restartTokenHolder, 48, 96)
                    val modeIcon = s0.i_2.n()
                    val modeIconBg = R0.K_2.d(4283215696L)
                    val modeTitle = S6.l_2.Z(2131821446, restartTokenHolder)
                    val modeValue = mode.value as ColorModel?
                    var modeActionLabel = modeValue?.label
                    if (modeActionLabel == null) {
                        modeActionLabel = CodeUtils.applyIntLayoutAndGetText(restartTokenHolder, 697594508, 2131821447, restartTokenHolder, false)
                    } else {
                        // Both branches make calls on restartTokenHolder with their own numbers:
                        // 697594508 goes to the fallback helper and 697593640 to U here.
                        restartTokenHolder.U(697593640)
                        restartTokenHolder.p(false)
                    }
                    var modeActionKeyHolder = restartTokenHolder.L()
                    // Unlike the palette action, no h() check is made here, so a StateClickAction
                    // is built only when L() returns the sentinel and the first one made is reused
                    // otherwise.
                    if (modeActionKeyHolder === empty) {
                        modeActionKeyHolder = StateClickAction(state, 9)
                        restartTokenHolder.e0(modeActionKeyHolder)
                    }
                    SettingsItem(modeIcon, modeIconBg, modeTitle, modeActionLabel, modeActionKeyHolder as Function0<Unit>, 0L, null, restartTokenHolder, 24624, 96)
                } else {
                    restartTokenHolder.P()
                }
                return Unit
            }
        }
    }
}
