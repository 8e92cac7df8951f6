// Stand-in for R8's k1.p0_2, the exposed dropdown anchor's state holder (kind, expanded, its change, exposed): material3
// keeps it inside menuAnchor (androidx.compose.ui.focus.a_2), so it only carries its arguments.
package k1

class p0_2(val kind: Int, val a: Any?, val b: Any?, val c: Any?)
