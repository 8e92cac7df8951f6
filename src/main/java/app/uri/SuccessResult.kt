/*
 * Successful API result naming the domain, printed as Success(domain=...).
 */
package app.uri

data class SuccessResult(val domain: String) : ApiResult() {
    override fun toString(): String = "Success(domain=$domain)"
}
