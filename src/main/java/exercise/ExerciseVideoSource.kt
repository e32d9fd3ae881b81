package exercise

import android.content.Context
import app.download.DownloadResult
import app.download.DownloadRequest
import app.download.VideoSourceFactory
import download.DownloadEntity
import download.DownloadManager
import download.DownloadState
import garverix.ToggleItem
import io.reactivex.Flowable
import io.reactivex.functions.Function

class ExerciseVideoSource(
    private val context: Context,
    private val downloadManager: DownloadManager,
    private val videoSourceFactory: VideoSourceFactory
) {

    fun createAdapter(entities: List<ToggleItem>): ExerciseSource {
        return ExerciseSourceImpl(entities, videoSourceFactory, downloadManager)
    }

    /**
     * Visible items swap ".m4v" for ".mp4", e.g. "squat.m4v" becomes "squat.mp4"; replace changes
     * every occurrence, not only the suffix.
     */
    fun observeVideo(video: ToggleItem): Flowable<DownloadResult> = if (video.isVisible) {
        videoSourceFactory.createDataSource(
            DownloadRequest.create(
                "videomp4",
                // use the .mp4 extension instead of .m4v
                video.title.replace(".m4v", ".mp4")
            )
        )
    } else {
        downloadManager.download(DownloadEntity.factory.create("exercise_video", video.title))
            .map(DownloadStateMapper)
    }

    /**
     * Must build the same key as observeVideo in each branch, or the observer never sees the
     * download this starts.
     */
    fun download(video: ToggleItem) {
        if (video.isVisible) {
            videoSourceFactory.store.add(DownloadRequest.create("videomp4", video.title.replace(".m4v", ".mp4")))
        } else {
            downloadManager.start(DownloadEntity.factory.create("exercise_video", video.title))
        }
    }

    /**
     * Drops the stored copy of [video], so the next observeVideo downloads it again (VideoLoader
     * calls it once when the player cannot open the file). Only the Firebase downloads have a
     * cache to drop; the server's files are fetched anew by their data source.
     */
    fun resetVideo(video: ToggleItem) {
        if (!video.isVisible) {
            downloadManager.deleteCached(DownloadEntity.factory.create("exercise_video", video.title))
        }
    }

    companion object

    /**
     * Map download state to download result
     */
    private object DownloadStateMapper : Function<DownloadState, DownloadResult> {

        /**
         * Both states pass their key through, so each result names the video it belongs to.
         */
        override fun apply(state: DownloadState) = when (state) {
            is DownloadState.Completed -> DownloadResult.Success(state.key, state.file)
            is DownloadState.Downloading -> DownloadResult.Progress(state.key, state.contentLength, state.progress)
        }
    }
}
