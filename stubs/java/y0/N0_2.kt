// Stand-in for R8's y0.N0_2 = androidx.compose.runtime.State (callers use it raw).
package y0

typealias N0_2 = androidx.compose.runtime.State<Any?>
