package io.calmetia.service

import http.Interceptors
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/** Fetcher for the CalmeTia seeder API. */
internal class SeederApiClient(baseClient: OkHttpClient) {
    /** Upper bound on the seeder response body, in bytes. */
    private val maxBodyBytes: Long = 256L * 1024

    // Redirects are not followed.
    private val client: OkHttpClient = baseClient.newBuilder()
        .addInterceptor(Interceptors.create())
        .followRedirects(false)
        .followSslRedirects(false)
        .build()

    /**
     * The raw seeder body, or `null` (after `onError`) on a host without pins,
     * an unreachable host, a non-success status, a missing body or an over-bound body.
     */
    fun fetchSeederBody(url: String, onError: (String) -> Unit): String? = try {
        // A malformed URL throws here and is reported as unreachable.
        val host = url.toHttpUrl().host
        // Requests go only to hosts the certificate pinner has pins for; any other host gets no
        // connection at all.
        if (client.certificatePinner.findMatchingPins(host).isEmpty()) {
            onError("Seeder URL names $host, a host the client holds no pins for")
            null
        } else {
            // Synchronous call that blocks the caller's thread until headers arrive.
            val response = client.newCall(Request.Builder().url(url).build()).execute()
            // use closes the response on every branch, including the error returns.
            response.use { r ->
                if (!r.isSuccessful) {
                    onError("Seeder API returned ${r.code}")
                    null
                } else {
                    val body = r.body
                    when {
                        body == null -> {
                            onError("Seeder API answered without a body")
                            null
                        }
                        // contentLength is -1 when undeclared, so this only rejects bodies with a
                        // declared size. Streamed bodies are bounded below.
                        body.contentLength() > maxBodyBytes -> {
                            onError(
                                "Seeder API body of ${body.contentLength()} bytes is " +
                                    "over the $maxBodyBytes-byte bound"
                            )
                            null
                        }
                        else -> {
                            val source = body.source()
                            // More than the bound is buffered: the body is too large.
                            if (source.request(maxBodyBytes + 1)) {
                                onError(
                                    "Seeder API body is over the $maxBodyBytes-byte bound"
                                )
                                null
                            } else {
                                source.readUtf8()
                            }
                        }
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Only Exception is caught; an Error still propagates.
        onError("Seeder API unreachable: ${e.message}")
        null
    }
}
