/*
 * Bundles one select registration: its owner, its parameter, its registration and selection
 * functions, and the block to run. state records what registration left behind, and index records
 * the slot that dispose needs when state is a t_2.
 */
package app.select.internal

import F6.t_2
import F6.v_2
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

internal class SelectDisposableHandle(
    val owner: SelectImplementation<*>,
    val param: Any?,
    transform: Function3<Any?, Any?, Any?, Any?>,
    val onBuffer: Function3<SelectInstance<*>, Any?, Any?, Unit>,
    val onNoBuffer: v_2,
    val block: SuspendLambda,
    val onSelect: Function3<Any?, Any?, Any?, Any?>,
) {

    /**
     * Stays null until a registration result is stored, in which case dispose does nothing.
     */
    var state: Any? = null
    val function = transform as FunctionReferenceImpl
    /**
     * Starts at -1, and dispose passes it to h together with the owner's s.
     */
    var index: Int = -1

    // Releases what the registration left behind: a slot in a segment or a disposable handle.
    fun dispose() {
        val state = state
        if (state is t_2) {
            state.h(index, owner.s)
            return
        }
        (state as? DisposableHandle)?.dispose()
    }
}
