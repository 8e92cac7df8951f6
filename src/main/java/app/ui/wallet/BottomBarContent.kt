package app.ui.wallet

import app.destination.Destination
import app.destination.DestinationIconLambda
import app.jalvinix.ui.TabAndSendActions
import app.nav.SettingsNavigator
import app.nav.bar.DestinationList
import compose.lambdas.ComposableLambdas
import compose.layout.RowScope
import compose.material.NavigationBarKt
import compose.runtime.Composer
import compose.runtime.ComposerDefaults

/**
 * The bottom bar's items, [WalletContentLambda]'s kind 6 (moved here from that R8-merged class, whose other kinds need
 * classes that exist nowhere): one item per [DestinationList] entry, selected when its route is [primary] (the current
 * route), opening its tab through [secondary] (the navigator). Invoked as a NavigationBar's RowScope content.
 */
class BottomBarContent(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
) : Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val rowScope = p1 as RowScope
        val composer6 = p2 as Composer
        var it6 = p3 as Int
        // When the caller left the row scope's change bits unset, they are filled from a
        // comparison: 4 if the scope changed, 2 if not.
        if ((6 and it6) == 0) {
            it6 = it6 or (if (composer6.changed(rowScope)) 4 else 2)
        }
        if ((it6 and 0x13) == 18 && composer6.skipping) {
            composer6.skipToGroupEnd()
        } else {
            for (destination in DestinationList.items as List<Destination>) {
                val route = destination.route
                // primary may be null. In that case no destination with a non-null route
                // is selected.
                val selected = (this.primary as String?) == route
                val nav = this.secondary as SettingsNavigator
                val invalid8 = composer6.changedInstance(nav) or composer6.changed(destination)
                var onAction = composer6.rememberedValue()
                // Each item's action is rebuilt when the navigator or that destination
                // changes.
                if (invalid8 || onAction === ComposerDefaults.EMPTY) {
                    onAction = TabAndSendActions(nav, 14, destination)
                    composer6.updateRememberedValue(onAction)
                }
                // The row scope's change bits are forwarded to every item.
                NavigationBarKt.navigationBarItem(
                    rowScope,
                    selected,
                    onAction as Function0<Unit>,
                    ComposableLambdas.remember(-813795947, DestinationIconLambda(destination, 0), composer6),
                    null,
                    false,
                    ComposableLambdas.remember(-1440955368, DestinationIconLambda(destination, 1), composer6),
                    false,
                    null,
                    null,
                    composer6,
                    (it6 and 0xe) or 0x180c00
                )
            }
        }
        return Unit
    }
}
