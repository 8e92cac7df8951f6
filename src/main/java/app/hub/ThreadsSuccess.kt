package app.hub

import app.chat.ForumThread

/** Loaded page of threads for [ThreadsResult]. */
data class ThreadsSuccess(val threads: List<ForumThread>) : ThreadsResult() {
    /**
     * Prints "Success" rather than the class name ThreadsSuccess.
     */
    override fun toString(): String = "Success(threads=$threads)"
}
