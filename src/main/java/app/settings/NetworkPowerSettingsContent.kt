/*
 * Draws one settings category in two stages through the same class: kind 0 draws a
 * SettingsCategory whose content is another instance built with kind 1, and kind 1 draws a Wi-Fi
 * tethering item, a divider and a battery item. Each item's vector icon is built on first use and
 * kept in a static field for later calls. Click actions are read back through L() and rebuilt and
 * passed to e0() only when h() returns true for their input or no action was stored. Both kinds
 * call P() instead of drawing when the flag check and C() allow it.
 */
package app.settings
import y0.*

import android.content.Context
import app.actions.ContextClickAction
import app.lock.SettingsNavigation
import app.startup.CodeUtils

/**
 * Composable lambda of a settings category: kind 0 draws the category,
 * kind 1 its Wi-Fi tethering and battery items.
 */
internal class NetworkPowerSettingsContent(
    private val navOptions: B2.M_2,
    private val context: Context,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1, p2 and p3 arrive untyped through Function3, so each branch casts them to the types its
     * kind expects, and a mismatched argument throws ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val lazyColumnItemScope = p1 as g0.b_2
                val restartTokenHolder = p2 as y0.o_2
                val flattenedTokenBase = p3 as Int
                // Masking with 0x11 keeps bits 1 and 16, so the test equals 16 only when bit 16 is
                // set and bit 1 clear; for example 16 gives 16 and may skip, while 17 gives 17 and
                // always draws regardless of C().
                if ((flattenedTokenBase and 0x11) != 16 || !restartTokenHolder.C()) {
                    // The content is a new instance with kind 1, so the items are drawn by the
                    // else branch of this same invoke.
                    SettingsCategory(S6.l_2.Z(2131821441, restartTokenHolder), G0.g_2.b(1373150305, NetworkPowerSettingsContent(navOptions, context, 1), restartTokenHolder), restartTokenHolder, 48)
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
                    var wifiIcon = s0.g_2.h
                    // s0.g_2.h is null only until the first build, so the path steps run once and
                    // later calls reuse the stored icon while that field keeps its value.
                    if (wifiIcon == null) {
                        val builder = X0.e_2("Filled.WifiTethering", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = R0.S_2(R0.t_2.b)
                        val path = CodeUtils.createFloatPair(12.0f, 11.0f)
                        path.g(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        path.o(0.9f, 2.0f, 2.0f, 2.0f)
                        path.o(2.0f, -0.9f, 2.0f, -2.0f)
                        path.o(-0.9f, -2.0f, -2.0f, -2.0f)
                        path.d()
                        path.m(18.0f, 13.0f)
                        path.g(0.0f, -3.31f, -2.69f, -6.0f, -6.0f, -6.0f)
                        path.o(-6.0f, 2.69f, -6.0f, 6.0f)
                        path.g(0.0f, 2.22f, 1.21f, 4.15f, 3.0f, 5.19f)
                        path.l(1.0f, -1.74f)
                        path.g(-1.19f, -0.7f, -2.0f, -1.97f, -2.0f, -3.45f)
                        path.g(0.0f, -2.21f, 1.79f, -4.0f, 4.0f, -4.0f)
                        path.o(4.0f, 1.79f, 4.0f, 4.0f)
                        path.g(0.0f, 1.48f, -0.81f, 2.75f, -2.0f, 3.45f)
                        path.l(1.0f, 1.74f)
                        path.g(1.79f, -1.04f, 3.0f, -2.97f, 3.0f, -5.19f)
                        path.d()
                        path.m(12.0f, 3.0f)
                        path.f(6.48f, 3.0f, 2.0f, 7.48f, 2.0f, 13.0f)
                        path.g(0.0f, 3.7f, 2.01f, 6.92f, 4.99f, 8.65f)
                        path.l(1.0f, -1.73f)
                        path.f(5.61f, 18.53f, 4.0f, 15.96f, 4.0f, 13.0f)
                        path.g(0.0f, -4.42f, 3.58f, -8.0f, 8.0f, -8.0f)
                        path.o(8.0f, 3.58f, 8.0f, 8.0f)
                        path.g(0.0f, 2.96f, -1.61f, 5.53f, -4.0f, 6.92f)
                        path.l(1.0f, 1.73f)
                        path.g(2.99f, -1.73f, 5.0f, -4.95f, 5.0f, -8.65f)
                        path.g(0.0f, -5.52f, -4.48f, -10.0f, -10.0f, -10.0f)
                        path.d()
                        X0.e_2.a(builder, path.s, 0, fill)
                        wifiIcon = builder.b()
                        s0.g_2.h = wifiIcon
                    }
                    val iconBg = R0.K_2.d(4283215696L)
                    val title = S6.l_2.Z(2131821450, restartTokenHolder)
                    val description = S6.l_2.Z(2131821451, restartTokenHolder)
                    val navOpt = this.navOptions
                    val keyTokenHolder = restartTokenHolder.h(navOpt)
                    var nextTokenHolder = restartTokenHolder.L()
                    val empty = y0.l_2.a
                    // A new SettingsNavigation is made only when h(navOpt) returns true or L()
                    // gave the y0.l_2.a sentinel; otherwise the action from L() is reused.
                    if (keyTokenHolder || nextTokenHolder === empty) {
                        nextTokenHolder = SettingsNavigation(navOpt, 16)
                        restartTokenHolder.e0(nextTokenHolder)
                    }
                    // The cast relies on the value from L() being a Function0 whenever it is
                    // reused rather than rebuilt.
                    SettingsItem(wifiIcon, iconBg, title, description, nextTokenHolder as Function0<Unit>, 0L, null, restartTokenHolder, 48, 96)
                    SettingsDivider(0, restartTokenHolder)
                    // Follows the same build-once pattern as the Wi-Fi icon, cached in s0.d_2.a,
                    // but starts its path from E.r0(2) instead of CodeUtils.createFloatPair.
                    var batteryIcon = s0.d_2.a
                    if (batteryIcon == null) {
                        val builder = X0.e_2("Filled.BatteryChargingFull", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val fill = R0.S_2(R0.t_2.b)
                        val path = E.r0(2)
                        path.m(15.67f, 4.0f)
                        path.i(14.0f)
                        path.r(2.0f)
                        path.j(-4.0f)
                        path.s(2.0f)
                        path.i(8.33f)
                        path.f(7.6f, 4.0f, 7.0f, 4.6f, 7.0f, 5.33f)
                        path.s(15.33f)
                        path.f(7.0f, 21.4f, 7.6f, 22.0f, 8.33f, 22.0f)
                        path.j(7.33f)
                        path.g(0.74f, 0.0f, 1.34f, -0.6f, 1.34f, -1.33f)
                        path.r(5.33f)
                        path.f(17.0f, 4.6f, 16.4f, 4.0f, 15.67f, 4.0f)
                        path.d()
                        path.m(11.0f, 20.0f)
                        path.s(-5.5f)
                        path.i(9.0f)
                        path.k(13.0f, 7.0f)
                        path.s(5.5f)
                        path.j(2.0f)
                        path.k(11.0f, 20.0f)
                        path.d()
                        X0.e_2.a(builder, path.s, 0, fill)
                        batteryIcon = builder.b()
                        s0.d_2.a = batteryIcon
                    }
                    val iconBg2 = R0.K_2.d(4283215696L)
                    val title2 = S6.l_2.Z(2131821433, restartTokenHolder)
                    val description2 = S6.l_2.Z(2131821434, restartTokenHolder)
                    val navContext = this.context
                    val keyTokenHolder2 = restartTokenHolder.h(navContext)
                    var nextTokenHolder2 = restartTokenHolder.L()
                    // Reuses the sentinel read for the first item; a new ContextClickAction is
                    // made only when h(navContext) returns true or nothing was stored.
                    if (keyTokenHolder2 || nextTokenHolder2 === empty) {
                        nextTokenHolder2 = ContextClickAction(navContext, 7)
                        restartTokenHolder.e0(nextTokenHolder2)
                    }
                    SettingsItem(batteryIcon, iconBg2, title2, description2, nextTokenHolder2 as Function0<Unit>, 0L, null, restartTokenHolder, 48, 96)
                } else {
                    restartTokenHolder.P()
                }
                return Unit
            }
        }
    }
}
