/*
 * Builds the About section of the settings screen as a three-argument callable whose behavior is
 * chosen by section. Section 0 emits a SettingsCategory and passes a new AboutSettingsItems with
 * section 1 as its content, so the same class runs again to draw the rows. The rows branch emits
 * four SettingsLinkItem rows with a SettingsDivider between each pair: a source-code link, an
 * entry whose icon is named Filled.Gavel, a site link and an issues link. Two icons are drawn from
 * path data and stored in static fields after the first build. Each row's ContextAction is kept
 * through the composer and rebuilt only on the conditions checked before it.
 */
package app.settings
import y0.*

import android.content.Context
import app.actions.ContextAction
import app.support.AppColors

/**
 * Section 0 renders the category header; any other section renders the category's link rows.
 */
class AboutSettingsItems(
    @JvmField val context: Context,
    @JvmField val section: Int,
) : q6.f_2 {

    /**
     * Both branches cast p1 to the branch's scope type, p2 to the composer and p3 to Int flags.
     * When the flags masked with 0x11 equal 16 and composer.C() returns true, only composer.P()
     * runs and nothing is emitted. For example, flags 18 (0x12) mask to 16 and can take that path,
     * while 17 masks to 0x11 and always draws.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (section) {
            0 -> {
                p1 as g0.b_2
                val composer = p2 as y0.o_2
                val changed = p3 as Int
                if ((changed and 0x11) == 16 && composer.C()) {
                    composer.P()
                } else {
                    // The header's content is a fresh AboutSettingsItems with section 1, wrapped
                    // by G0.g_2.b under a fixed integer key, so the rows come from the else branch
                    // of this method with the same context.
                    SettingsCategory(
                        S6.l_2.Z(2131820725, composer),
                        G0.g_2.b(-1143762850, AboutSettingsItems(context, 1), composer),
                        composer,
                        48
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
                    // Cached on first use, like the other material icons.
                    var codeIcon = s0.g_2.b
                    if (codeIcon == null) {
                        val builder = X0.e_2("Filled.Code", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val fill = R0.S_2(R0.t_2.b)
                        val path = E.r0(2)
                        // The two subpaths mirror each other about x = 12 in the 24 by 24
                        // viewport: the left one starts at x 9.4 and the right one at 14.6, and
                        // 9.4 + 14.6 = 24.
                        path.m(9.4f, 16.6f)
                        path.k(4.8f, 12f)
                        path.l(4.6f, -4.6f)
                        path.k(8f, 6f)
                        path.l(-6f, 6f)
                        path.l(6f, 6f)
                        path.l(1.4f, -1.4f)
                        path.d()
                        path.m(14.6f, 16.6f)
                        path.l(4.6f, -4.6f)
                        path.l(-4.6f, -4.6f)
                        path.k(16f, 6f)
                        path.l(6f, 6f)
                        path.l(-6f, 6f)
                        path.l(-1.4f, -1.4f)
                        path.d()
                        // The path is added to the builder with a fill made from R0.t_2.b, and
                        // builder.b() yields the value stored in s0.g_2.b for later calls.
                        X0.e_2.a(builder, path.s, 0, fill)
                        codeIcon = builder.b()
                        s0.g_2.b = codeIcon
                    }
                    val codeTint = AppColors.primary
                    val codeTitle = S6.l_2.Z(2131820732, composer)
                    // The action from composer.L() is reused unless composer.h(context) returns
                    // true or L() gives back the y0.l_2.a sentinel. Only in those cases is a new
                    // ContextAction made and handed to composer.e0. The other rows repeat these
                    // steps with the integers 4, 5 and 2.
                    val contextChanged = composer.h(context)
                    var codeAction = composer.L()
                    val empty = y0.l_2.a
                    if (contextChanged || codeAction === empty) {
                        codeAction = ContextAction(context, 3)
                        composer.e0(codeAction)
                    }
                    // This row's subtitle is a literal repository path, while the next row reads
                    // its subtitle from a string resource.
                    SettingsLinkItem(
                        codeIcon,
                        codeTint,
                        codeTitle,
                        "github.com/example-dev/digibytewallet-android",
                        codeAction as q6.a_2,
                        composer,
                        3120
                    )
                    // Dividers go only between rows, so four rows get three SettingsDivider calls
                    // and none follows the last row.
                    SettingsDivider(0, composer)

                    // Built once like the code icon but stored in s0.b_2.d. It is made of four
                    // shapes, each a separate node list with its own fill of the same colour
                    // R0.t_2.b.
                    var gavelIcon = s0.b_2.d
                    if (gavelIcon == null) {
                        val builder = X0.e_2("Filled.Gavel", 24f, 24f, 24f, 24f, 0L, 0, false, 96)
                        val black = R0.t_2.b
                        val firstFill = R0.S_2(black)
                        val firstPath = ArrayList<Any?>(32)
                        firstPath.add(X0.n_2(5.25f, 8.069f))
                        firstPath.add(X0.u_2(2.83f, -2.827f))
                        firstPath.add(X0.u_2(14.134f, 14.15f))
                        firstPath.add(X0.u_2(-2.83f, 2.827f))
                        // One close node object, X0.j.c, is read once and appended to all four
                        // node lists.
                        val close = X0.j.c
                        firstPath.add(close)
                        X0.e_2.a(builder, firstPath, 0, firstFill)
                        val secondFill = R0.S_2(black)
                        val secondPath = ArrayList<Any?>(32)
                        secondPath.add(X0.n_2(9.486f, 3.827f))
                        secondPath.add(X0.u_2(2.828f, -2.829f))
                        secondPath.add(X0.u_2(5.658f, 5.656f))
                        secondPath.add(X0.u_2(-2.828f, 2.829f))
                        secondPath.add(close)
                        X0.e_2.a(builder, secondPath, 0, secondFill)
                        val thirdFill = R0.S_2(black)
                        val thirdPath = ArrayList<Any?>(32)
                        thirdPath.add(X0.n_2(0.999f, 12.315f))
                        thirdPath.add(X0.u_2(2.828f, -2.828f))
                        thirdPath.add(X0.u_2(5.657f, 5.657f))
                        thirdPath.add(X0.u_2(-2.828f, 2.828f))
                        thirdPath.add(close)
                        X0.e_2.a(builder, thirdPath, 0, thirdFill)
                        val baseFill = R0.S_2(black)
                        val basePath = ArrayList<Any?>(32)
                        basePath.add(X0.n_2(1f, 21f))
                        basePath.add(X0.t_2(12f))
                        basePath.add(X0.z_2(2f))
                        basePath.add(X0.t_2(-12f))
                        basePath.add(close)
                        X0.e_2.a(builder, basePath, 0, baseFill)
                        gavelIcon = builder.b()
                        s0.b_2.d = gavelIcon
                    }
                    val gavelTint = R0.K_2.d(4287142314L)
                    val gavelTitle = S6.l_2.Z(2131820720, composer)
                    val gavelText = S6.l_2.Z(2131820721, composer)
                    val contextChanged1 = composer.h(context)
                    var gavelAction = composer.L()
                    if (contextChanged1 || gavelAction === empty) {
                        gavelAction = ContextAction(context, 4)
                        composer.e0(gavelAction)
                    }
                    SettingsLinkItem(
                        gavelIcon,
                        gavelTint,
                        gavelTitle,
                        gavelText,
                        gavelAction as q6.a_2,
                        composer,
                        48
                    )
                    SettingsDivider(0, composer)

                    // The last two icons come from getter calls instead of inline path data.
                    val siteIcon = s0.a_2.h()
                    val siteTint = R0.K_2.d(4283215696L)
                    val siteTitle = S6.l_2.Z(2131820714, composer)
                    val contextChanged2 = composer.h(context)
                    var siteAction = composer.L()
                    if (contextChanged2 || siteAction === empty) {
                        siteAction = ContextAction(context, 5)
                        composer.e0(siteAction)
                    }
                    SettingsLinkItem(
                        siteIcon,
                        siteTint,
                        siteTitle,
                        "calmetia.org",
                        siteAction as q6.a_2,
                        composer,
                        3120
                    )
                    SettingsDivider(0, composer)

                    val issuesIcon = s0.f_2.c()
                    val issuesTint = R0.K_2.d(4294940672L)
                    val issuesTitle = S6.l_2.Z(2131820728, composer)
                    val contextChanged3 = composer.h(context)
                    var issuesAction = composer.L()
                    if (contextChanged3 || issuesAction === empty) {
                        issuesAction = ContextAction(context, 2)
                        composer.e0(issuesAction)
                    }
                    SettingsLinkItem(
                        issuesIcon,
                        issuesTint,
                        issuesTitle,
                        "github.com/example-dev/digibytewallet-android/issues",
                        issuesAction as q6.a_2,
                        composer,
                        3120
                    )
                }
                return Unit
            }
        }
    }
}
