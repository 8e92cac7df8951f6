// Stand-in for R8's y0.g0_2 = the composition-local map Composer.currentCompositionLocalMap returns.
package y0

typealias g0_2 = androidx.compose.runtime.CompositionLocalMap
