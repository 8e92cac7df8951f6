package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/**
 * Declarations of the graph's optional query arguments, selected by [kind]: 16 is the reconcile
 * screen's autostart flag (false unless given); the others (send address and amount, asset-send
 * address and units, the scanner's returnTo) are strings that are null when left out.
 */
class ArgumentDefaults(private val kind: Int) : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        if (kind == 16) {
            builder.type = NavType.BoolType
            builder.defaultValue = false
        } else {
            builder.type = NavType.StringType
            builder.nullable = true
            builder.defaultValue = null
        }
    }
}
