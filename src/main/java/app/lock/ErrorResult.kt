/*
 * A WalletResult carrying a failure message, printed as Error(message=…).
 */
package app.lock

data class ErrorResult(val message: String) : WalletResult() {
    override fun toString(): String = "Error(message=$message)"
}
