// Stand-in for R8's y0.l_2 = Composer.Companion: a = Composer.Empty.
package y0

import androidx.compose.runtime.Composer

object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}
