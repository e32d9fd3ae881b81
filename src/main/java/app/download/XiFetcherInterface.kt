package app.download

import app.network.OkHttpXiFetcher
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * HTTP access to the download server: a file's address below the base address, from a byte
 * offset.
 */
interface XiFetcherInterface {
    fun fetch(url: String, offset: Long?): Response

    fun close()

    /**
     * Cancels the calls running for url.
     */
    fun invalidate(url: String)

    companion object {
        /**
         * Fetches with OkHttp from the base address url.
         */
        fun create(url: String): XiFetcherInterface = OkHttpXiFetcher(OkHttpClient(), url)
    }
}
