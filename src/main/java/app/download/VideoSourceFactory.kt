/*
 * Abstract factory exposing a MusicRepository store, a Flowable of DownloadResult events per
 * DownloadRequest, and a VideoSource built from a list; create builds one through
 * VideoSourceFactoryBuilder with an XiFetcherInterface made from the url.
 */
package app.download

import android.content.Context
import io.reactivex.Flowable
import network.VideoSourceFactoryBuilder
import video.VideoSource

abstract class VideoSourceFactory {
    abstract val store: download.MusicRepository

    abstract fun createDataSource(request: DownloadRequest): Flowable<app.download.DownloadResult>

    abstract fun createSource(items: List<*>): VideoSource

    companion object {
        fun create(
            context: Context,
            url: String
        ): app.download.VideoSourceFactory = VideoSourceFactoryBuilder(
            context,
            XiFetcherInterface.create(url)
        ).build()
    }
}
