/*
 * Immutable record of a request's raw URI, callback URL, optional nonce, domain and unsecure flag.
 */
package app.uri

data class JalviNixRequest(
    val rawUri: String,
    val callbackUrl: String,
    val nonce: String?,
    val isUnsecure: Boolean,
    val domain: String,
)
