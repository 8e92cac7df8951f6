/*
 * A SendResult holding an error message, printed as Error(message=...).
 */
package app.wallet2

data class Failure(val message: String) : SendResult() {
  override fun toString(): String = "Error(message=$message)"
}
