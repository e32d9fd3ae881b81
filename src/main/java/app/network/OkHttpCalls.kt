package app.network

import okhttp3.OkHttpClient

/**
 * Cancels this client's queued and running calls whose address ends with url.
 */
fun OkHttpClient.cancel(url: String) {
    (dispatcher.queuedCalls() + dispatcher.runningCalls())
        .filter { call ->
            val address = call.request().url
            address.toString().endsWith(url) || address.pathSegments.joinToString("/").endsWith(url)
        }
        .forEach { it.cancel() }
}
