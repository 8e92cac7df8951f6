/*
 * Applies one of a few operations, picked by the kind fixed at construction, to the items list.
 * The argument is taken either as an index or as a U_2 scope; index kinds return null and scope
 * kinds return Unit.
 */
package app.hub

import h1.U_2
import h1.V_2

/**
 * Function over a list of items: kinds 0 and 3 look an item up by index and
 * yield null; the other kinds place every item at (0, 0) in the given scope.
 */
class ListItemsBlock(val kind: Int, val items: ArrayList<*>) : (Any?) -> Any? {

    /**
     * The casts are not checked against kind. An argument of the wrong type throws
     * ClassCastException, and a null argument throws NullPointerException.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val index = (arg as Number).toInt()
                // The element is read and then discarded, so the only effect is an
                // IndexOutOfBoundsException when the index is outside 0 until items.size; kind 3
                // behaves the same way.
                items[index]
                return null
            }
            1 -> {
                val scope = arg as U_2
                val list = items
                val size = list.size
                for (i in 0 until size) {
                    // Each element is cast to V_2, so a non-V_2 element throws partway through the
                    // loop, after the earlier elements have already been passed to U_2.f.
                    U_2.f(scope, list[i] as V_2, 0, 0)
                }
                return Unit
            }
            2 -> {
                val scope = arg as U_2
                val list = items
                // 0..lastIndex covers the same indices as 0 until size; for an empty list
                // lastIndex is -1, so the body never runs.
                for (i in 0..list.lastIndex) {
                    U_2.f(scope, list[i] as V_2, 0, 0)
                }
                return Unit
            }
            3 -> {
                val index = (arg as Number).toInt()
                items[index]
                return null
            }
            4 -> {
                val scope = arg as U_2
                val list = items
                val size = list.size
                for (i in 0 until size) {
                    // Kind 4 and the fallback both call U_2.d, so any kind above 5 or below 0
                    // behaves like kind 4.
                    U_2.d(scope, list[i] as V_2, 0, 0)
                }
                return Unit
            }
            5 -> {
                val scope = arg as U_2
                val list = items
                val size = list.size
                for (i in 0 until size) {
                    U_2.g(scope, list[i] as V_2, 0, 0)
                }
                return Unit
            }
            else -> {
                val scope = arg as U_2
                val list = items
                val size = list.size
                for (i in 0 until size) {
                    U_2.d(scope, list[i] as V_2, 0, 0)
                }
                return Unit
            }
        }
    }
}
