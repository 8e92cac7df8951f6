package app.hub

import app.hub.ForumChannels

/**
 * Successful result carrying the returned detail.
 */
data class SuccessState(
    val detail: ForumChannels,
) : AccountResult() {
    /**
     * Prints as Success(detail=…), not under the class name.
     */
    override fun toString(): String = "Success(detail=" + detail + ")"
}
