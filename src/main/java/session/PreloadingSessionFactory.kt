package session

import app.download.DownloadResult
import app.model.UniqueId
import exercise.ExerciseSource
import exercise.ExerciseVideoSource
import exercise.VideoBatch
import garverix.ToggleItem
import io.reactivex.Flowable

/**
 * Video download sessions of the preloading screen, kept by id, so that the preview sheet joins
 * the downloads its screen started (the screen hands its session id to the sheet).
 */
class PreloadingSessionFactory(private val videoSource: ExerciseVideoSource) {
    private val sessions = HashMap<UniqueId, PreloadingSession>()

    /**
     * The session kept under this id when it covers all of items; otherwise a new session for
     * items, kept under the id from then on.
     */
    fun create(sessionUUID: UniqueId, items: List<ToggleItem>): PreloadingSession =
        synchronized(sessions) {
            val current = sessions[sessionUUID]
            if (current != null && current.items.containsAll(items)) {
                current
            } else {
                PreloadingSession(videoSource.createAdapter(items), items).also { sessions[sessionUUID] = it }
            }
        }

    fun release(sessionUUID: UniqueId) {
        synchronized(sessions) {
            sessions.remove(sessionUUID)
        }
    }
}

/**
 * One list of videos being downloaded: every update lists all of them (progress, and the file
 * once done); a subscription after a failure starts the failed downloads again.
 */
class PreloadingSession(private val source: ExerciseSource, val items: List<ToggleItem>) {
    init {
        // observe reads the shared list stream, which is built here
        source.observeAll()
    }

    @Suppress("UNCHECKED_CAST")
    fun updates(): Flowable<VideoBatch> = source.observeAll() as Flowable<VideoBatch>

    /**
     * Progress of one video of the list, then its file.
     */
    @Suppress("UNCHECKED_CAST")
    fun observe(item: ToggleItem): Flowable<DownloadResult> = source.observe(item) as Flowable<DownloadResult>
}
