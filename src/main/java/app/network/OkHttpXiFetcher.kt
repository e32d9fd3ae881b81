/*
 * Issues blocking OkHttp GET requests, resolved against a base URL and optionally resumed at a
 * byte offset, and shuts the client down on close. The caller owns each returned Response and must
 * close it.
 */
package app.network

import app.download.XiFetcherInterface
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class OkHttpXiFetcher(
    private val okHttpClient: OkHttpClient,
    private val prefixUrl: String
) : XiFetcherInterface {

    companion object;

    override fun fetch(url: String, offset: Long?): Response {

        // Only a positive offset sends a Range header: an offset of 500 gives "bytes=500-", an
        // open range to the end of the file.
        val range = if (offset != null && offset > 0) {
            "bytes=%d-".format(offset)
        } else {
            null
        }

        return okHttpClient.newCall(
            Request.Builder()
                // A full address (the backend lists music so) stands as it is.
                .url(prefixUrl.toHttpUrl().resolve(url)!!)
                .get()
                .apply {
                    if (range != null) header("Range", range)
                }
                .build()
        ).execute()
    }

    override fun close() {

        with(okHttpClient) {
            dispatcher.cancelAll()
            // Once the executor is shut down, the client can no longer run asynchronous calls, so
            // close has to be the last use of the client.
            dispatcher.executorService.shutdown()
            connectionPool.evictAll()
            try {
                cache?.close()
            } catch (_: Exception) {
            }
        }
    }

    override fun invalidate(url: String) {
        try {
            okHttpClient.cancel(url)
        } catch (_: Exception) {
        }
    }
}
