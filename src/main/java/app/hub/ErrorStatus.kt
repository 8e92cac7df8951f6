package app.hub

/**
 * @property message Error message.
 */
data class ErrorStatus(val message: String) : HandleStatus() {
    /**
     * Prints as Error(...) rather than the data class default ErrorStatus(...).
     */
    override fun toString(): String = "Error(message=$message)"
}
