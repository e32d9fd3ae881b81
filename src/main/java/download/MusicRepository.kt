package download

import app.download.DownloadRequest
import app.network.XiFetchFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Files of the download server fetched into the cache in the background, so that a later observer
 * of the same file joins the running download or finds it done.
 */
class MusicRepository(private val fetchFactory: XiFetchFactory) {
    private val running = CompositeDisposable()

    fun add(request: DownloadRequest) {
        running.add(fetchFactory.fetch(request).subscribeOn(Schedulers.io()).subscribe({}, {}))
    }
}
