// Stand-in for R8's f0.p0_2 = RowScopeInstance (internal in foundation-layout): a = the instance,
// b(modifier, fill) = weight(1f, fill).
package f0

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.Modifier

object p0_2 : RowScope by (Class.forName("androidx.compose.foundation.layout.RowScopeInstance")
    .getField("INSTANCE").get(null) as RowScope) {
    @JvmField
    val a: p0_2 = this

    fun b(modifier: Modifier, fill: Boolean): Modifier = modifier.weight(1f, fill)
}
