// Stand-in for R8's y0.O0_2 = androidx.compose.runtime.ProvidableCompositionLocal (callers use it raw).
package y0

typealias O0_2 = androidx.compose.runtime.ProvidableCompositionLocal<*>
