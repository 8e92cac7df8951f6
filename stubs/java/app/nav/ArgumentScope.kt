// Stand-in for the R8-renamed navigation name the graph's argument defaults use: the navArgument builder's scope, its
// builder (whose `type` sets the argument's type) and the default value's setter, over navigation's NavArgumentBuilder.
package app.nav

import androidx.navigation.NavArgumentBuilder

class ArgumentScope(val builder: NavArgumentBuilder) {
    fun setDefault(value: Any?) {
        builder.defaultValue = value
    }
}
