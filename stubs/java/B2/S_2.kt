// Stand-in for R8's outline bag B2.S_2: y = write a node's composite key hash; o = concatenation; c, d, e = data-class hashCode steps.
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

    /** hashCode step for a Boolean field: (hash + value.hashCode()) * multiplier. */
    @JvmStatic
    fun e(hash: Int, multiplier: Int, value: Boolean): Int = (hash + value.hashCode()) * multiplier

    /** hashCode step for an Int field: (hash + value) * multiplier. */
    @JvmStatic
    fun c(value: Int, hash: Int, multiplier: Int): Int = (hash + value.hashCode()) * multiplier

    /** hashCode step for a Long field: (hash + value.hashCode()) * multiplier. */
    @JvmStatic
    fun d(hash: Int, multiplier: Int, value: Long): Int = (hash + value.hashCode()) * multiplier
}
