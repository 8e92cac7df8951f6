// Stand-in for R8's outline bag B2.S_2: y = write a node's composite key hash; o = concatenation.
package B2

import androidx.compose.runtime.Composer

object S_2 {
    @JvmStatic
    fun y(hash: Int, composer: Composer, value: Int, setter: Function2<*, Int, Unit>) {
        composer.updateRememberedValue(hash)
        @Suppress("UNCHECKED_CAST")
        composer.apply(value, setter as Function2<Any?, Int, Unit>)
    }

    @JvmStatic
    fun o(a: String, b: String, c: String): String = a + b + c
}
