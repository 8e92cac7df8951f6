// Stand-in for R8's K0.h_2 = androidx.compose.ui.Alignment.Vertical.
package K0

typealias h_2 = androidx.compose.ui.Alignment.Vertical
