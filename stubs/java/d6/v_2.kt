// Stand-in for R8's d6.v_2 (kotlin.collections.EmptyList): s = the empty list.
package d6

object v_2 {
    @JvmField val s: List<Nothing> = emptyList()
}
