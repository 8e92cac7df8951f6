package sync

/** The chain's state as sync progress reads it: loading with a fraction, or ready. */
sealed interface ChainState

class ChainLoading(val progress: Float) : ChainState

object ChainReady : ChainState
