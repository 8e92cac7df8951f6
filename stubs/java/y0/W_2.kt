// Stand-in for R8's y0.W_2 = androidx.compose.runtime.MutableState (callers use it raw, holding Any?).
package y0

typealias W_2 = androidx.compose.runtime.MutableState<Any?>
