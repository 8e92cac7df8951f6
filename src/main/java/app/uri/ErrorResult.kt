/*
 * Failed API result carrying a numeric code and message, printed as Error(...).
 */
package app.uri

data class ErrorResult(val code: Int, val message: String) : ApiResult() {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
