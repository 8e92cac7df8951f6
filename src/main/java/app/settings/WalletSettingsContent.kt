/*
 * Draws the wallet settings category: kind 0 wraps a kind 1 instance in a SettingsCategory, and
 * kind 1 draws three items with dividers between them. The first is a toggle item with a
 * SettingsSwitchContent trailing part, the second a navigation item and the third a bug report
 * item. The toggle's subtitle is one of two texts chosen by the Boolean in toggleState. Each click
 * action is read back through L() and rebuilt only when its h() or f() checks return true or
 * nothing was stored.
 */
package app.settings
import y0.*

import android.content.Context
import app.jalvinix.ui.BugReportAction
import app.lock.SettingsNavigation
import app.startup.CodeUtils
import app.support.AppColors

/** Composable lambda of the wallet category: kind 0 draws the category, kind 1 its items. */
internal class WalletSettingsContent(
    private val vm: SettingsViewModel,
    private val toggleState: y0.W_2,
    private val navOptions: B2.M_2,
    private val context: Context,
    private val runnerState: y0.W_2,
    private val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val lazyColumnItemScope = p1 as g0.b_2
                val restartTokenHolder = p2 as y0.o_2
                val flattenedTokenBase = p3 as Int
                if ((flattenedTokenBase and 0x11) != 16 || !restartTokenHolder.C()) {
                    val title = S6.l_2.Z(2131821440, restartTokenHolder)
                    SettingsCategory(title, G0.g_2.b(2136318526, WalletSettingsContent(vm, toggleState, navOptions, context, runnerState, 1), restartTokenHolder), restartTokenHolder, 48)
                } else {
                    restartTokenHolder.P()
                }
                return Unit
            }
            else -> {
                val categoryScope = p1 as f0.x_2
                val restartTokenHolder = p2 as y0.o_2
                val flattenedTokenBase = p3 as Int
                // When the bits under mask 6 are both clear, 4 is added if f(categoryScope) is
                // true and 2 otherwise; for example 16 becomes 20 or 18, while 22 stays 22.
                val resolvedFlags = if ((flattenedTokenBase and 6) == 0) flattenedTokenBase or (if (restartTokenHolder.f(categoryScope)) 4 else 2) else flattenedTokenBase
                // Mask 0x13 keeps bits 1, 2 and 16, so drawing is skipped only for 18 with C()
                // true; in the example above 18 may skip, while 20 gives 16 and always draws.
                if ((resolvedFlags and 0x13) != 18 || !restartTokenHolder.C()) {
                    val badgeIcon = s0.f_2.c()
                    val badgeBg = R0.K_2.d(4294929664L)
                    val badgeTitle = S6.l_2.Z(2131821435, restartTokenHolder)
                    // toggleState must hold a non-null Boolean; true selects the call with
                    // 2131821437 and false the one with 2131821436.
                    val toggleValue = toggleState.value as Boolean
                    val toggleDescription = if (toggleValue) CodeUtils.applyIntLayoutAndGetText(restartTokenHolder, 7744834, 2131821437, restartTokenHolder, false) else CodeUtils.applyIntLayoutAndGetText(restartTokenHolder, 7747587, 2131821436, restartTokenHolder, false)
                    // The infix or does not short-circuit, so h(vm) and f(toggleState) are both
                    // called on every pass whatever the first returns.
                    val toggleKey = restartTokenHolder.h(vm) or restartTokenHolder.f(toggleState)
                    var switchActionKey = restartTokenHolder.L()
                    val empty = y0.l_2.a
                    if (toggleKey || switchActionKey === empty) {
                        switchActionKey = ToggleAction(vm, toggleState, 5)
                        restartTokenHolder.e0(switchActionKey)
                    }
                    // The trailing content is built from the same vm and toggleState as the click
                    // action.
                    SettingsItem(badgeIcon, badgeBg, badgeTitle, toggleDescription, switchActionKey as Function0<Unit>, 0L, G0.g_2.b(-721267016, SettingsSwitchContent(vm, toggleState, 5), restartTokenHolder), restartTokenHolder, 1572912, 32)
                    SettingsDivider(0, restartTokenHolder)
                    val infoIcon = s0.f_2.e()
                    val infoBg = AppColors.accentColor
                    val infoTitle = S6.l_2.Z(2131821431, restartTokenHolder)
                    val infoDescription = S6.l_2.Z(2131821432, restartTokenHolder)
                    val navTarget = this.navOptions
                    val navKey = restartTokenHolder.h(navTarget)
                    var infoActionKey = restartTokenHolder.L()
                    if (navKey || infoActionKey === empty) {
                        infoActionKey = SettingsNavigation(navTarget, 12)
                        restartTokenHolder.e0(infoActionKey)
                    }
                    SettingsItem(infoIcon, infoBg, infoTitle, infoDescription, infoActionKey as Function0<Unit>, 0L, null, restartTokenHolder, 48, 96)
                    SettingsDivider(0, restartTokenHolder)
                    val runnerIcon = s0.f_2.c()
                    val runnerBg = R0.K_2.d(4294929664L)
                    val runnerTitle = S6.l_2.Z(2131821454, restartTokenHolder)
                    val runnerDescription = S6.l_2.Z(2131821455, restartTokenHolder)
                    val runnerContext = this.context
                    val requiredIndexKey1 = restartTokenHolder.h(runnerContext)
                    // Also true when resolvedFlags masked by 0xe equals 4, which holds after the 4
                    // was added above; for example 20 and 0xe gives 4.
                    val requiredIndexKey2 = restartTokenHolder.f(this.runnerState) or ((resolvedFlags and 0xe) == 4)
                    var runnerActionKey = restartTokenHolder.L()
                    if (requiredIndexKey1 or requiredIndexKey2 || runnerActionKey === empty) {
                        // The scope's flag is part of the key, though the bug report reads only
                        // context and runnerState (ActionRunner's tag 21, now BugReportAction).
                        runnerActionKey = BugReportAction(runnerContext, 21, this.runnerState)
                        restartTokenHolder.e0(runnerActionKey)
                    }
                    SettingsItem(runnerIcon, runnerBg, runnerTitle, runnerDescription, runnerActionKey as Function0<Unit>, 0L, null, restartTokenHolder, 48, 96)
                } else {
                    restartTokenHolder.P()
                }
                return Unit
            }
        }
    }
}
