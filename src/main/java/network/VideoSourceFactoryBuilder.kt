package network

import android.content.Context
import app.cache.CacheManager
import app.download.DataFetcherFactory
import app.download.DownloadRequest
import app.download.DownloadResult
import app.download.VideoSourceFactory
import app.download.XiFetcherInterface
import app.network.XiFetchFactory
import download.MusicRepository
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import video.VideoBatchItem
import video.VideoBatchResult
import video.VideoSource

/**
 * Puts the download server's pieces together: the cache, one fetcher per file, the background
 * store and the video lists.
 */
class VideoSourceFactoryBuilder(
    private val context: Context,
    private val xiFetcherInterface: XiFetcherInterface
) {
    fun build(): VideoSourceFactory =
        ServerVideoSourceFactory(XiFetchFactory(DataFetcherFactory.create(xiFetcherInterface, CacheManager(context))))
}

/**
 * Fetches start on the io scheduler, so no caller's thread waits for the server.
 */
private class ServerVideoSourceFactory(private val fetchFactory: XiFetchFactory) : VideoSourceFactory() {
    override val store = MusicRepository(fetchFactory)

    override fun createDataSource(request: DownloadRequest): Flowable<DownloadResult> =
        fetchFactory.fetch(request).subscribeOn(Schedulers.io())

    override fun createSource(items: List<*>): VideoSource =
        ServerVideoSource(items.map { it as DownloadRequest }, this)
}

/**
 * Every request starts at 0 with no file; each result replaces its request's item in the list.
 */
private class ServerVideoSource(
    private val requests: List<DownloadRequest>,
    private val factory: VideoSourceFactory
) : VideoSource() {
    override fun observe(): Flowable<VideoBatchResult> {
        if (requests.isEmpty()) return Flowable.just(VideoBatchResult(emptyList()))
        val items = requests.map { VideoBatchItem(0f, it, null) }.toMutableList()
        return Flowable.merge(requests.mapIndexed { index, request ->
            factory.createDataSource(request).map { index to it }
        }).map { (index, result) ->
            synchronized(items) {
                items[index] = when (result) {
                    is DownloadResult.Progress -> VideoBatchItem(result.progress, requests[index], null)
                    is DownloadResult.Success -> VideoBatchItem(1f, requests[index], result.file)
                }
                VideoBatchResult(items.toList())
            }
        }
    }
}
