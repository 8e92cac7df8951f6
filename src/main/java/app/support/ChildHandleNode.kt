/*
 * A job node that removes itself from its job's state when disposed and passes child cancellation
 * on to subclasses. Dispose loops over the job's current state. If that state is a node list, this
 * node is unlinked by compare-and-setting its s link from the successor to a q_2 wrapping that
 * successor. If the state is this very node, the job is compare-and-set back to the shared empty
 * state. Any other state needs no work.
 */
package app.support

abstract class ChildHandleNode : F6.k(), TransformFlow, SyncSpentContinuation {
    override val isActive: Boolean get() = true
    override val list: PendingApproval? get() = null
    override fun dispose() {
        val owner = job
        while (true) {
            val state = TxClient.stateUpdater.get(owner)
            if (state !is ChildHandleNode) {
                // The job keeps a list of nodes: unlink this node from it.
                if (state is SyncSpentContinuation && state.list != null) {
                    while (true) {
                        val next = F6.k.s.get(this)
                        // A q_2 successor or a self-link means this node is already unlinked, so
                        // there is nothing more to do.
                        if (next is F6.q_2) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        next as F6.k
                        var removed = F6.k.T.get(next) as F6.q_2?
                        if (removed == null) {
                            removed = F6.q_2(next)
                            F6.k.T.set(next, removed)
                        }
                        // Retry only while s still points to next; if another thread changed it,
                        // the outer loop rereads the successor.
                        do {
                            if (F6.k.s.compareAndSet(this, next, removed)) {
                                next.e()
                                return
                            }
                        } while (F6.k.s.get(this) === next)
                    }
                }
                return
            }
            if (state !== this) {
                return
            }
            // This node is the job's only state: replace it with the empty state.
            val emptyState = PinStage.emptyState
            // If the job has moved on from this node, the outer loop re-examines the new state
            // instead of overwriting it.
            do {
                if (TxClient.stateUpdater.compareAndSet(owner, state, emptyState)) {
                    return
                }
            } while (TxClient.stateUpdater.get(owner) === state)
        }
    }
    open val parent: CancellableJob get() = job
    abstract fun isHandlingChild(): Boolean
    abstract fun onChildCancelled(cause: Throwable)
    override fun toString(): String = "${this::class.java.simpleName}@${PinStage.identityHex(this)}[job@${PinStage.identityHex(job)}]"

    /**
     * Must be assigned before dispose, parent or toString runs; reading it earlier throws.
     */
    lateinit var job: TxClient
}
