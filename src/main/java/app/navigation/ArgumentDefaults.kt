package app.navigation

import androidx.navigation.NavArgumentBuilder
import app.nav.ArgumentScope
import app.nav.NavTypes

/**
 * [app.deferred.SelectorLambda]'s kinds 16-21, the graph's argument defaults (16 the reconcile screen's autostart flag,
 * 17/18 the send address and amount, 19/20 the asset-send address and units, 21 the scanner's returnTo), moved here
 * from that class, whose other kinds need classes that exist nowhere.
 */
class ArgumentDefaults(val msg: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        val value: Any = ArgumentScope(builder)
        when (msg) {
            16 -> {
                val argument = value as ArgumentScope
                // A Boolean argument that defaults to false.
                argument.builder.type = NavTypes.boolType
                argument.setDefault(false)
                Unit
            }
            17 -> {
                (value as ArgumentScope).setDefault("")
                Unit
            }
            18 -> {
                (value as ArgumentScope).setDefault("")
                Unit
            }
            19 -> {
                (value as ArgumentScope).setDefault("")
                Unit
            }
            20 -> {
                val argument = value as ArgumentScope
                // A Long argument that defaults to 0.
                argument.builder.type = NavTypes.longType
                argument.setDefault(0L)
                Unit
            }
            21 -> {
                (value as ArgumentScope).setDefault("")
                Unit
            }
        }
    }
}
