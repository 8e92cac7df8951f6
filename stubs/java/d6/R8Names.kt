// Stand-ins for R8's kotlin.collections facades: d6.o_2 CollectionsKt (G0 = plus), d6.l_2 ArraysKt (u0 = joinToString("") with a transform).
package d6

object o_2 {
    @JvmStatic
    fun <T> G0(first: Collection<T>, second: Iterable<T>): ArrayList<T> = ArrayList(first + second)
}

object l_2 {
    @JvmStatic
    fun u0(bytes: ByteArray, transform: (Any?) -> Any?): String = bytes.joinToString("") { transform(it).toString() }
}
