package app.wallet

import app.sync.SyncState

/** The sync card's progress bar reads the sync's progress fraction through this. */
class SyncProgressLambda(private val state: SyncState, private val kind: Int) : () -> Float {
    override fun invoke(): Float = state.progress
}
