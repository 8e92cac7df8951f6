// Stand-in for R8's K0.q_2 = androidx.compose.ui.Modifier.
package K0

typealias q_2 = androidx.compose.ui.Modifier
