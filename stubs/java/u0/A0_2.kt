// Stand-in for R8's u0.A0_2, the exposed dropdown anchor's tap block (d1.w_2's block): it only carries its arguments.
package u0

class A0_2(val a: Any?, val b: Any?)
