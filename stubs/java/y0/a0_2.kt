// Stand-in for R8's y0.a0_2 = androidx.compose.runtime.MutableIntState: f = intValue, g = set.
package y0

import androidx.compose.runtime.MutableIntState

typealias a0_2 = MutableIntState

fun MutableIntState.f(): Int = intValue

fun MutableIntState.g(value: Int) {
    intValue = value
}
