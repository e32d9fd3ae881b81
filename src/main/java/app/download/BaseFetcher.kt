package app.download

import io.reactivex.Flowable

/**
 * Fetches one file into the cache: progress results, then the file.
 */
abstract class BaseFetcher {
    abstract fun fetch(): Flowable<DownloadResult>
}
