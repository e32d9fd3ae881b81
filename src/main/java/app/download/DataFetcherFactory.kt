/*
 * Abstract factory that builds a BaseFetcher for a DownloadRequest on a given RxJava Scheduler;
 * create returns a DataFetcherFactoryImpl built from both arguments.
 */
package app.download

import app.cache.CacheManager
import io.reactivex.Scheduler
import network.DataFetcherFactoryImpl

abstract class DataFetcherFactory {
    abstract fun createFetcher(
        request: DownloadRequest,
        scheduler: Scheduler
    ): BaseFetcher

    companion object {
        fun create(
            xiFetcherInterface: XiFetcherInterface,
            cacheManager: CacheManager
        ): app.download.DataFetcherFactory = DataFetcherFactoryImpl(xiFetcherInterface, cacheManager)
    }
}
