/*
 * Acts as a three-argument function reference to b_2's register method. It either sets the select
 * instance's V to Unit at once, or schedules a TimeoutAction to run after the clause's value a.
 */
package app.select.internal

import A6.C_2
import I6.b_2
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

internal object RegisterSelectFunction : FunctionReferenceImpl(
    3,
    b_2::class.java,
    "register",
    "register(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
    0,
), Function3<b_2, SelectInstance<*>, Any?, Unit> {
    override fun invoke(clause: b_2, instance: SelectInstance<*>, param: Any?) {
        val timeout = clause.a
        // A zero or negative value skips scheduling and completes registration immediately.
        if (timeout <= 0L) {
            (instance as SelectImplementation<*>).V = Unit
            return
        }
        val impl = instance as SelectImplementation<*>
        val block = TimeoutAction(impl, 10, clause)
        val context = impl.s
        val delay = C_2.l(context)
        // The handle returned by w is kept in impl.T.
        impl.T = delay.w(timeout, block, context)
    }
}
