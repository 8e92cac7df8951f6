/*
 * Builds two settings categories and their navigation rows as a three-argument callable chosen by
 * kind. Kinds 0 and 1 each emit a SettingsCategory whose content is a new SettingsCategoryItems
 * with the same navigator and kind 2 or 3, so this class runs again to draw the rows. Kind 2 draws
 * one SettingsItem, and the else branch draws two separated by a divider. Each row is wired to a
 * SettingsNavigation built from navigator and a fixed integer.
 */
package app.settings
import y0.*
import app.support.AppColors

import app.lock.SettingsNavigation

/**
 * Kinds 0 and 1 render category headers; kinds 2 and 3 render their rows, which navigate
 * through [navigator].
 */
class SettingsCategoryItems(@JvmField val navigator: B2.M_2, @JvmField val kind: Int) : q6.f_2 {

    /**
     * Any kind other than 0, 1 or 2 falls to the else branch and draws the two rows paired with
     * header 1.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                p1 as g0.b_2
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                // This skip check is shared by every branch: flags 18 mask to 16, and if
                // composer.C() also returns true, only composer.P() runs.
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    SettingsCategory(
                        S6.l_2.Z(2131821443, composer),
                        G0.g_2.b(1118760898, SettingsCategoryItems(navigator, 2), composer),
                        composer,
                        48,
                    )
                }
                return Unit
            }

            1 -> {
                p1 as g0.b_2
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    SettingsCategory(
                        S6.l_2.Z(2131821442, composer),
                        G0.g_2.b(1881929119, SettingsCategoryItems(navigator, 3), composer),
                        composer,
                        48,
                    )
                }
                return Unit
            }

            2 -> {
                p1 as f0.x_2
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val icon = s0.b_2.c()
                    val iconTint = AppColors.secondary
                    val title = S6.l_2.Z(2131821459, composer)
                    val supportText = S6.l_2.Z(2131821460, composer)
                    val target = navigator
                    // The action is rebuilt only when composer.h(navigator) returns true or
                    // composer.L() gives the y0.l_2.a sentinel. In that case the new
                    // SettingsNavigation is handed to composer.e0; otherwise the stored action is
                    // reused.
                    val targetChanged = composer.h(target)
                    var action = composer.L()
                    if (targetChanged || action === y0.l_2.a) {
                        action = SettingsNavigation(target, 11)
                        composer.e0(action)
                    }
                    // All three SettingsItem calls in this file pass 0L and null in these two
                    // positions.
                    SettingsItem(
                        icon,
                        iconTint,
                        title,
                        supportText,
                        action as q6.a_2,
                        0L,
                        null,
                        composer,
                        48,
                        96,
                    )
                }
                return Unit
            }

            else -> {
                p1 as f0.x_2
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    val icon = s0.f_2.d()
                    // Both rows in this branch use the same tint value, built separately for each
                    // row.
                    val iconTint = R0.K_2.d(4280731354L)
                    val title = S6.l_2.Z(2131821457, composer)
                    val supportText = S6.l_2.Z(2131821458, composer)
                    val target = navigator
                    val targetChanged = composer.h(target)
                    var action = composer.L()
                    // The sentinel is read once and checked for both rows.
                    val empty = y0.l_2.a
                    if (targetChanged || action === empty) {
                        // Rows differ only in icon, strings and the integer given to
                        // SettingsNavigation: 14 here, 15 for the second row and 11 in kind 2.
                        action = SettingsNavigation(target, 14)
                        composer.e0(action)
                    }
                    SettingsItem(
                        icon,
                        iconTint,
                        title,
                        supportText,
                        action as q6.a_2,
                        0L,
                        null,
                        composer,
                        48,
                        96,
                    )
                    // The divider sits only between the two rows, and nothing follows the second
                    // row.
                    SettingsDivider(0, composer)
                    val icon1 = s0.f_2.h()
                    val iconTint1 = R0.K_2.d(4280731354L)
                    val title1 = S6.l_2.Z(2131821452, composer)
                    val supportText1 = S6.l_2.Z(2131821453, composer)
                    val targetChanged1 = composer.h(target)
                    var action1 = composer.L()
                    if (targetChanged1 || action1 === empty) {
                        action1 = SettingsNavigation(target, 15)
                        composer.e0(action1)
                    }
                    SettingsItem(
                        icon1,
                        iconTint1,
                        title1,
                        supportText1,
                        action1 as q6.a_2,
                        0L,
                        null,
                        composer,
                        48,
                        96,
                    )
                }
                return Unit
            }
        }
    }
}
