// Stand-in: a composable content block taking one argument, as the compiler lowers it (arg, composer, changed).
package composable

import androidx.compose.runtime.Composer

typealias ComposableBlock = (Any?, Composer, Int) -> Unit
