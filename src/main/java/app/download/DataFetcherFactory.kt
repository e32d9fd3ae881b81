package app.download

import cache.CacheManager
import network.DataFetcherFactoryImpl
import xa.q_2

abstract class DataFetcherFactory {
    /**
     * A new fetcher for each request, running on the scheduler passed in.
     */
    abstract fun createFetcher(
        request: DownloadRequest,
        scheduler: q_2
    ): download.DataFetcher

    companion object {
        /**
         * Returns a DataFetcherFactoryImpl built from the given interface and cache manager.
         */
        fun create(
            xiFetcherInterface: XiFetcherInterface,
            cacheManager: CacheManager
        ): app.download.DataFetcherFactory = DataFetcherFactoryImpl(xiFetcherInterface, cacheManager)
    }
}
