package app.hub

import app.chat.ThreadWithReplies

/** Load state of an open thread ([ThreadContentScreen]); [ResolveSessionEffect] names its outcomes ProfileFound/AccountMissing. */
sealed class ThreadState {
    object Initial : ThreadState()
    object Loading : ThreadState()
    class Error : ThreadState()
    data class Loaded(val detail: ThreadWithReplies) : ThreadState()
}

typealias ProfileFound = ThreadState.Loaded

typealias AccountMissing = ThreadState.Error
