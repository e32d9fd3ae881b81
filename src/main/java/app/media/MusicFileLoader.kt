/*
 * Gets a music file by reading the app configuration as a MusicRepositoryEntity and downloading
 * the first entry it lists. The config read runs in a coroutine flow bridged to RxJava. flatMap
 * then hands the URL to loadFile, which emits the downloaded File on the io scheduler.
 */
package app.media

import app.core.AppConfigProvider
import app.download.DownloadRequest
import app.download.DownloadResult
import app.download.VideoSourceFactory
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.rx2.asFlowable
import ru.lannera.trainer.fit.backend.entities.MusicRepositoryEntity
import java.io.File

class MusicFileLoader(
    private val xi: VideoSourceFactory,
    private val topFitRepository: AppConfigProvider
) {
    /**
     * Results other than Success are dropped, so the cast after the filter cannot fail and only
     * finished files are emitted.
     */
    private fun loadFile(url: String): Flowable<File> = xi.createDataSource(
        DownloadRequest.create("music", url)
    ).subscribeOn(Schedulers.io())
        .filter { it is DownloadResult.Success }
        .map { (it as DownloadResult.Success).file }

    /**
     * A response that reports failure or has an empty data_ list becomes an IllegalStateException
     * instead of a download; with several entries only the first is fetched.
     */
    fun observeMusicFile(): Flowable<File> = flow {
        try {
            emit(topFitRepository.loadConfig() as MusicRepositoryEntity)
        } catch (e: Exception) {
            // Errors are only propagated while the collector is still active.
            if (currentCoroutineContext().isActive) throw e
        }
    }.asFlowable()
        .flatMap { response ->
            if (response.success && response.data_.isNotEmpty())
                loadFile(response.data_.first() as String)
            else
                Flowable.error(IllegalStateException("Unknown file state"))
        }

    companion object
}
