// Stand-in for R8's U2.j: the empty companion objects R8 merged into one class (SyncPhase's
// `registry`, i4.p_2's `a`); nothing calls a member of it.
package U2;

public final class j {
}
