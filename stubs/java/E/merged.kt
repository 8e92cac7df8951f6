// Stand-ins for R8's horizontally merged E.C0_2, D0_2, E0_2, i_2 (library class not identifiable; only
// CodeUtils names them): C0_2 collects i_2 entries, i_2 pairs an E0_2 and a D0_2 with a long key.
package E

open class D0_2

open class E0_2

class i_2(val a: E0_2, val b: D0_2, val c: Long)

class C0_2 {
    val entries = ArrayList<i_2>()

    fun a(entry: i_2) {
        entries.add(entry)
    }
}
