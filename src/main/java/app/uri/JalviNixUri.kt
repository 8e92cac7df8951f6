package app.uri

/**
 * Parses `jalvinix://host[:port]/path?x=nonce[&u=1]`: the callback is `https://host/path`, or http
 * when u=1 (unsecure). Null when the host or the path is missing.
 */
fun parseJalviNixUri(raw: String): JalviNixRequest? {
    val rest = raw.trim().removePrefix("jalvinix://")
    if (rest.length == raw.trim().length) return null
    val domain = rest.substringBefore('/').substringBefore('?')
    val path = rest.substring(domain.length).substringBefore('?')
    if (domain.isEmpty() || path.length < 2) return null
    val params = rest.substringAfter('?', "").split('&').filter { '=' in it }
        .associate { UriUtils.percentDecode(it.substringBefore('=')) to UriUtils.percentDecode(it.substringAfter('=')) }
    val unsecure = params["u"] == "1"
    val callbackUrl = (if (unsecure) "http://" else "https://") + domain + path
    return JalviNixRequest(raw.trim(), callbackUrl, params["x"], unsecure, domain)
}
