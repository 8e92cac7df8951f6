package testing

import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockWebServer

/** The hub hosts are fixed in the code; this client sends every request to [server] instead. */
fun clientTo(server: MockWebServer): OkHttpClient = OkHttpClient.Builder().addInterceptor { chain ->
    val url = chain.request().url.newBuilder().scheme("http").host(server.hostName).port(server.port).build()
    chain.proceed(chain.request().newBuilder().url(url).build())
}.build()
