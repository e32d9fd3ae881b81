package app.download

import android.content.Context
import network.VideoSourceFactoryBuilder
import xa.c_2

/**
 * Build instances through create.
 */
abstract class VideoSourceFactory {
    abstract fun getStore(): download.MusicRepository

    abstract fun createDataSource(request: DownloadRequest): c_2<app.download.DownloadResult>

    abstract fun createSource(items: List<*>): download.VideoSource

    companion object {
        /**
         * Wraps a XiFetcherInterface created for the given url in a VideoSourceFactoryBuilder and
         * returns its result.
         */
        fun create(
            context: Context,
            url: String
        ): app.download.VideoSourceFactory = VideoSourceFactoryBuilder(
            context,
            XiFetcherInterface.create(url)
        ).build()
    }
}
