package music

import app.core.App
import app.download.DownloadRequest
import app.download.VideoSourceFactory
import backend.TrainingApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import six.pack.abs.abc.workout.R

/**
 * The workouts' background music, fetched ahead at start-up: the backend's `music` entry
 * (backend_url) lists the tracks, and the first is downloaded from the download server
 * (downloads_base_url) into the cache folder "music", where MusicFileLoader then finds it done.
 */
object MusicRepository {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun initialize() {
        val context = App.context
        scope.launch {
            try {
                val response = TrainingApi.create(context.getString(R.string.backend_url)).fetchMusic()
                if (response.success && response.data_.isNotEmpty()) {
                    VideoSourceFactory.create(context, context.getString(R.string.downloads_base_url))
                        .store.add(DownloadRequest.create("music", response.data_.first() as String))
                }
            } catch (e: Exception) {
                // No music fetched ahead; the workout screen asks again.
            }
        }
    }
}
