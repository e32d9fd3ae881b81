/*
 * Asks the factory for a fetcher for each request, by default on the IO scheduler, and returns
 * that fetcher's result stream.
 */
package app.network

import app.download.DataFetcherFactory
import app.download.DownloadResult
import app.download.DownloadRequest
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

class XiFetchFactory(
    private val xiConnectionsPool: DataFetcherFactory,
    private val defaultScheduler: Scheduler = Schedulers.io()
) {

    fun fetch(entity: DownloadRequest): Flowable<DownloadResult> =
        xiConnectionsPool
            .createFetcher(entity, defaultScheduler)
            .fetch()
}
