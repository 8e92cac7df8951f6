// Stand-in for the R8-renamed navigation name of the argument types the graph's defaults set.
package app.nav

import androidx.navigation.NavType

object NavTypes {
    val boolType: NavType<Boolean> = NavType.BoolType
    val longType: NavType<Long> = NavType.LongType
}
