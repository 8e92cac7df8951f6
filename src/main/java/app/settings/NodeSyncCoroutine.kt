/*
 * Implements three suspend lambdas in one class, selected by mode. Mode 0 takes the eight values
 * of a flow combine, computes AppUtils.syncFrontier from them and emits the result. Mode 1 takes
 * an array of NodeSource values and emits the first one that is not NodeSourceNone. Mode 2, built
 * by the second constructor, reads a ConfigState's current value and passes it to a
 * ConfigListener. invoke never runs the receiving object itself; it builds a fresh instance
 * holding its own input and arguments, so one instance can be invoked many times while each run
 * keeps separate resume state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.settings

import app.common.ConfigListener
import app.config.ConfigState
import app.uri.SyncState
import app.node.NodeSource
import app.node.NodeSourceNone
import app.util.AppUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suspend lambdas: [mode] 0 and 1 are flow combine transforms over an argument array,
 * any other mode passes the state's current value to a listener.
 */
class NodeSyncCoroutine : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 before the first step and 1 after the emit or listener call has been started; any other
     * value on resume raises IllegalStateException.
     */
    private var resumeLabel: Int = 0
    private val mode: Int
    /**
     * For modes 0 and 1 this holds the FlowCollector of a single run and arguments holds its
     * argument array; for mode 2 they hold the ConfigState and ConfigListener fixed at
     * construction.
     */
    private var input: Any? = null
    private var arguments: Any? = null

    constructor(arity: Int, completion: Continuation<Any?>?, mode: Int) : super(arity, completion) {
        this.mode = mode
    }

    /**
     * Only mode 2 uses this constructor; in that mode invoke ignores its collector and args
     * parameters and copies this instance's state and listener into the new run.
     */
    constructor(state: ConfigState, listener: ConfigListener, completion: Continuation<Any?>?) : super(3, completion) {
        this.mode = 2
        this.input = state
        this.arguments = listener
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(collector: Any?, args: Any?, continuation: Any?): Any? =
        when (mode) {
            0 -> NodeSyncCoroutine(3, continuation as Continuation<Any?>, 0).also {
                it.input = collector
                it.arguments = args
            }.invokeSuspend(Result.success(Unit))

            1 -> NodeSyncCoroutine(3, continuation as Continuation<Any?>, 1).also {
                it.input = collector
                it.arguments = args
            }.invokeSuspend(Result.success(Unit))

            else -> NodeSyncCoroutine(
                this.input as ConfigState,
                this.arguments as ConfigListener,
                continuation as Continuation<Any?>,
            ).invokeSuspend(Result.success(Unit))
        }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineSuspendedSentinel = COROUTINE_SUSPENDED
        when (mode) {
            0 -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        @Suppress("UNCHECKED_CAST")
                        val collector = input as FlowCollector<Any?>
                        @Suppress("UNCHECKED_CAST")
                        val tuple = arguments as Array<Any?>
                        // The casts require this exact layout: index 0 is a SyncState, 1 is an
                        // Int, 2 through 6 are Longs and 7 is a Boolean. A different order fails
                        // with ClassCastException, and a shorter array fails with
                        // ArrayIndexOutOfBoundsException.
                        val state = tuple[0] as SyncState
                        val configState = tuple[1] as Int
                        val validKeys = tuple[2] as Long
                        val invalidKeys = tuple[3] as Long
                        val lastSyncDurationMs = tuple[4] as Long
                        val accumulated = tuple[5] as Long
                        val startMs = tuple[6] as Long
                        val syncing = tuple[7] as Boolean

                        val frontier = AppUtils.syncFrontier(
                            state,
                            configState,
                            validKeys,
                            invalidKeys,
                            lastSyncDurationMs,
                            accumulated,
                            startMs,
                            syncing,
                        )

                        // Clearing these means the collector and argument array are no longer
                        // reachable from this object's fields while emit may be suspended.
                        input = null
                        arguments = null
                        resumeLabel = 1
                        val emitFrontier: suspend () -> Unit = { collector.emit(frontier) }
                        // If emit completes without suspending, the run ends at once with Unit;
                        // otherwise the resume enters label 1, which only rethrows a failure.
                        if (emitFrontier.startCoroutineUninterceptedOrReturn(this) === coroutineSuspendedSentinel) {
                            return coroutineSuspendedSentinel
                        }
                        return Unit
                    }

                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }

                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine",
                    )
                }
            }

            1 -> {
                if (resumeLabel == 0) {
                    result.throwOnFailure()
                    @Suppress("UNCHECKED_CAST")
                    val collector = input as FlowCollector<Any?>
                    @Suppress("UNCHECKED_CAST")
                    val sources = arguments as Array<NodeSource>
                    // First source that is not the "none" marker, else the marker itself.
                    var preferred: NodeSource? = NodeSourceNone
                    // Example: [NodeSourceNone, a, b] emits a, while an empty array or one holding
                    // only NodeSourceNone emits NodeSourceNone.
                    for (i in sources) {
                        if (i != NodeSourceNone) {
                            preferred = i
                            break
                        }
                    }
                    resumeLabel = 1
                    val effective = preferred ?: NodeSourceNone
                    val emitSource: suspend () -> Unit = { collector.emit(effective) }
                    if (emitSource.startCoroutineUninterceptedOrReturn(this) === coroutineSuspendedSentinel) {
                        return coroutineSuspendedSentinel
                    }
                } else {
                    if (resumeLabel != 1) {
                        throw IllegalStateException(
                            "call to 'resume' before 'invoke' with coroutine",
                        )
                    }
                    result.throwOnFailure()
                }
                return Unit
            }

            else -> {
                when (resumeLabel) {
                    0 -> {
                        result.throwOnFailure()
                        val configState = input as ConfigState
                        val effective = configState.value
                        val listener = arguments as ConfigListener
                        resumeLabel = 1
                        // The listener receives this coroutine as its continuation, so if it
                        // suspends, it resumes here with label 1.
                        if (listener.invoke(effective, this) === coroutineSuspendedSentinel) {
                            return coroutineSuspendedSentinel
                        }
                        return Unit
                    }

                    1 -> {
                        result.throwOnFailure()
                        return Unit
                    }

                    else -> throw IllegalStateException(
                        "call to 'resume' before 'invoke' with coroutine",
                    )
                }
            }
        }
    }
}
