// Stand-ins for R8's f0 type names: w_2/n0_2 = the column/row MeasurePolicy, x_2 = ColumnScope,
// o0_2 = RowScope, i0_2/h0_2 = PaddingValues.
package f0

import androidx.compose.ui.unit.dp

typealias w_2 = androidx.compose.ui.layout.MeasurePolicy
typealias n0_2 = androidx.compose.ui.layout.MeasurePolicy
typealias x_2 = androidx.compose.foundation.layout.ColumnScope
typealias o0_2 = androidx.compose.foundation.layout.RowScope
typealias i0_2 = androidx.compose.foundation.layout.PaddingValues

/** PaddingValues(start, top, end, bottom) in dp, under the R8 name. */
fun i0_2(start: Float, top: Float, end: Float, bottom: Float): i0_2 =
    androidx.compose.foundation.layout.PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
typealias h0_2 = androidx.compose.foundation.layout.PaddingValues
