// Stand-in for R8's f0.v0_2, the exposed dropdown anchor's semantics block (q1.l_2's properties): it only carries its
// arguments.
package f0

class v0_2(val a: Any?, val b: Any?, val c: Any?, val d: Any?, val e: Any?, val f: Any?)
