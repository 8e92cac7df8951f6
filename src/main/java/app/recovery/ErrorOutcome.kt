/*
 * A failed outcome carrying a reason string, printed as Error(reason=...).
 */
package app.recovery

data class ErrorOutcome(
    val reason: String,
) : Outcome() {
    override fun toString() = "Error(reason=$reason)"
}
