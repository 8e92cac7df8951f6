// Stand-in for R8's K0.n_2 = Modifier.Companion, the empty Modifier: a = the instance.
package K0

import androidx.compose.ui.Modifier

/** R8's Modifier.j = then. */
fun Modifier.j(other: Modifier): Modifier = then(other)

object n_2 : Modifier by Modifier {
    @JvmField
    val a: n_2 = this
}
