/*
 * Builds a RangeCacheFetcher from the shared cache manager and fetcher interface the first time a
 * URL is requested. It then returns that same fetcher for that URL on every later call.
 */
package network

import app.cache.CacheManager
import app.download.BaseFetcher
import app.download.DataFetcherFactory
import app.download.DownloadRequest
import app.download.XiFetcherInterface
import app.network.RangeCacheFetcher
import io.reactivex.Scheduler

/**
 * Keeps one fetcher per address, so every caller of a file shares its running download.
 */
class DataFetcherFactoryImpl(
    private val xiFetcherInterface: XiFetcherInterface,
    private val cacheManager: CacheManager
) : DataFetcherFactory() {
    private val fetchers = HashMap<String, BaseFetcher>()

    /**
     * The lock makes lookup and insert one step, so two threads asking for one URL at once still
     * get a single fetcher.
     */
    override fun createFetcher(request: DownloadRequest, scheduler: Scheduler): BaseFetcher =
        synchronized(fetchers) {
            // The key is the url alone. A later request for that url with another scheduler gets
            // the fetcher built with the first caller's scheduler.
            fetchers.getOrPut(request.url) {
                RangeCacheFetcher(cacheManager, request, xiFetcherInterface, scheduler)
            }
        }
}
