/*
 * State value carrying a failure reason; equality and hash depend only on the reason, so two
 * failures with the same text compare equal.
 */
package app.tor

class FailedState(
        public val reason: String
    ) : StateBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is FailedState) return false

        if (reason != other.reason) return false

        return true
    }
    override fun hashCode(): Int {
        var result = reason.hashCode()

        return result
    }

    override fun toString(): String {
        return "Failed(reason=${reason})"
    }
}
